/*
 * Shows the About screen under More. It fills in the app name and a version line, then asks a
 * MoreAboutUsContract presenter whether a newer version exists. The presenter answers through
 * showVersionUpdate, which reveals the update row, and through showStaticContent, which pushes an
 * HTML page fragment. Row taps go through onViewClicked: the update row opens an outside app via
 * an intent, the help, terms and privacy rows push an in-app web view, the tutorial row pushes a
 * tutorial fragment, and the licenses row is handed to the presenter. Bindings and the presenter
 * are set up in onCreateView, and the bindings are released in onDestroyView.
 */
package com.ixrivel.ui.main.features.more;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.UrlConfig;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.model.api.HtmlStaticContentResponse;
import com.ixrivel.ui.main.common.HTMLContentFragment;
import com.ixrivel.ui.main.common.InAppWebViewFragment;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.more.SettingsItemView;

import java.util.Locale;

public class MoreAboutUsFragment extends BaseFragment implements MoreAboutUsContract.MoreAboutUsView {
    static String TAG = "MoreAboutUsFragment";


    /**
     * Attaches an empty argument bundle, so getArguments() on this fragment returns a non-null,
     * empty Bundle rather than null.
     */
    public static Fragment newInstance() {
        MoreAboutUsFragment fragment = new MoreAboutUsFragment();
        Bundle bundle = new Bundle();

        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * These fields are filled by ButterKnife.bind in onCreateView and set back to null by unbind
     * in onDestroyView, so they can only be used between those two calls.
     */
    @BindView(R.id.tv_version_update)
    SettingsItemView tv_version_update;
    @BindView(R.id.tv_terms_and_conditions)
    SettingsItemView tv_terms_and_conditions;
    @BindView(R.id.tv_privacy_policy)
    SettingsItemView tv_privacy_policy;
    @BindView(R.id.tv_licenses)
    SettingsItemView tv_licenses;
    @BindView(R.id.tv_version)
    SourceSansTextView tv_version;
    @BindView(R.id.tv_evrarix)
    SourceSansTextView tv_evrarix;

    /**
     * Holds the binding returned by ButterKnife.bind; onDestroyView calls unbind on it without a
     * null check, so it must be set by onCreateView first.
     */
    Unbinder unbinder;

    private MoreAboutUsContract.MoreAboutUsPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.frag_more_about_us, container, false);
        // The presenter is built before binding, so any call it made back into this view from its
        // constructor would find the bound fields still null.
        presenter = new MoreAboutUsPresenterImpl(this);
        unbinder = ButterKnife.bind(this, view);


        tv_evrarix.setText(getString(R.string.evrarix_app_name));
        // The resource format string receives the literal "2.1.7" as its argument, and
        // checkVersion below gets the same literal, so the two must change together.
        tv_version.setText(String.format(Locale.getDefault(), getString(R.string.more_about_current_version), "2.1.7"));

        // Runs after binding, so tv_version_update is already set if the presenter calls
        // showVersionUpdate synchronously.
        presenter.checkVersion("2.1.7");

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.debug(TAG + " onCreateView");


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws IllegalStateException on a second call, so it must run exactly once for
        // each onCreateView.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_version_update, R.id.tv_terms_and_conditions, R.id.tv_privacy_policy,
            R.id.tv_licenses, R.id.tv_help, R.id.tv_tutor})
    public void onViewClicked(View view) {
        // Each id listed in @OnClick has its own case here; the switch has no default branch.
        switch (view.getId()) {
            case R.id.tv_version_update:
                // ACTION_VIEW with this Uri lets the system choose an app outside this one, such
                // as a browser, to open the download page.
                final String url = "https://www.app-download.example/webapi/download";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
                break;
            case R.id.tv_tutor:
                FragmentNavigator.addFragment(getActivity(), MoreTutorialFragment.newInstance(), 2);
                break;
            case R.id.tv_help:
                FragmentNavigator.addFragment(getActivity(),
                        InAppWebViewFragment.newInstance(
                                getString(R.string.more_common_problem),
                                UrlConfig.getHelpUrl()),
                        2);
                break;

            case R.id.tv_terms_and_conditions:
                FragmentNavigator.addFragment(getActivity(),
                        InAppWebViewFragment.newInstance(
                                getString(R.string.more_about_t_n_c),
                                UrlConfig.getTermsAndConditionsUrl()),
                        2);
                break;

            case R.id.tv_privacy_policy:
                FragmentNavigator.addFragment(getActivity(),
                        InAppWebViewFragment.newInstance(
                                getString(R.string.more_about_privacy_policy),
                                UrlConfig.getPrivacyPolicyUrl()),
                        2);
                break;

            case R.id.tv_licenses:
                presenter.openLicenses();
                break;
        }
    }

    /**
     * Presenter callback for a newer version: it makes the row visible and puts the version string
     * in it. Nothing in this class hides the row again, so once shown it stays visible for the
     * life of this view.
     */
    @Override
    public void showVersionUpdate(String newVersion) {
        tv_version_update.setVisibility(View.VISIBLE);
        tv_version_update.setContent(newVersion);
    }

    @Override
    public void showStaticContent(HtmlStaticContentResponse data) {
        FragmentNavigator.addFragment(getActivity(),
                HTMLContentFragment.newInstance(data.getTitle(), data.getContent()),
                2);
    }
}
