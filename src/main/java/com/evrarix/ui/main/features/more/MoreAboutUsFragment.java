/*
 * Shows the About screen: the app name and current version, an update row that can be revealed,
 * and rows that open help, terms, privacy policy, the tutorial, licenses or an external page. On
 * creation it passes a fixed version string to the presenter's checkVersion; if the presenter then
 * calls showVersionUpdate, the update row becomes visible. Most rows navigate directly through
 * FragmentNavigator. The licenses row goes through the presenter instead, which hands back an
 * HtmlPageModel to showHtmlPage.
 */
package com.evrarix.ui.main.features.more;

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

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.UrlConfig;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.Logger;
import com.evrarix.model.data.response.HtmlPageModel;
import com.evrarix.ui.main.common.HTMLContentFragment;
import com.evrarix.ui.main.common.InAppWebViewFragment;
import com.evrarix.view.widget.CustomTextView;
import com.evrarix.view.more.SettingsItemView;

import java.util.Locale;

public class MoreAboutUsFragment extends BaseFragment implements AboutUsContract.View2 {

    static String TAG = MoreAboutUsFragment.class.getSimpleName();
    private AboutUsContract.Presenter presenter;

    @BindView(R.id.tv_version) CustomTextView tv_version;
    /**
     * Within this class, it is made visible only in showVersionUpdate.
     */
    @BindView(R.id.tv_version_update) SettingsItemView tv_version_update;
    @BindView(R.id.tv_terms_and_conditions) SettingsItemView tv_terms_and_conditions;
    @BindView(R.id.tv_privacy_policy) SettingsItemView tv_privacy_policy;
    @BindView(R.id.tv_licenses) SettingsItemView tv_licenses;
    @BindView(R.id.tv_evrarix) CustomTextView tv_evrarix;
    Unbinder unbinder;

    // LifeCycle START =
    public static Fragment newInstance(){
        Fragment fragment = new MoreAboutUsFragment();
        // An empty argument bundle is attached; this class reads no arguments from it.
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_more_about_us, container, false);
        // The presenter exists before binding, but checkVersion runs only after ButterKnife.bind,
        // so a showVersionUpdate call that happens synchronously still finds tv_version_update
        // bound.
        this.presenter = new AboutUsPresenter(this);
        unbinder = ButterKnife.bind(this, rootView);

        tv_evrarix.setText(getString(R.string.evrarix_app_name));
        // Fills the version format string with the fixed version text, using the device locale.
        tv_version.setText(String.format(Locale.getDefault(),
                getString(R.string.more_about_current_version), "2.0.1"));

        // Check Version
        presenter.checkVersion("2.0.1");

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
        // Releases the view fields and the click listeners on all six rows.
        unbinder.unbind();
    }

    // LifeCycle END =

    // UI ONCLICK START =

    @OnClick({R.id.tv_terms_and_conditions, R.id.tv_privacy_policy, R.id.tv_licenses
            , R.id.tv_version_update, R.id.tv_tutor, R.id.tv_help})
    public void onViewClicked(View view) {
        // Each case matches one of the six ids listed in @OnClick, so only clicks on those views
        // arrive here.
        switch (view.getId()) {
            case R.id.tv_tutor: {
                FragmentNavigator.showFragment(getActivity(), MoreTutorialFragment.newInstance(), 2);
                break;
            }
            case R.id.tv_help: {
                FragmentNavigator.showFragment(getActivity(), InAppWebViewFragment.newInstance(
                        getString(R.string.more_help_and_support_title), UrlConfig.getHelpUrl()), 2);
                break;
            }
            case R.id.tv_terms_and_conditions: {
                FragmentNavigator.showFragment(getActivity(), InAppWebViewFragment.newInstance(
                        getString(R.string.more_about_t_n_c), UrlConfig.getTermsUrl()), 2);
                break;
            }
            case R.id.tv_privacy_policy: {
                FragmentNavigator.showFragment(getActivity(), InAppWebViewFragment.newInstance(
                        getString(R.string.more_about_privacy_policy), UrlConfig.getPrivacyPolicyUrl()), 2);
                break;
            }
            case R.id.tv_licenses: {
                // Licenses are not opened directly; the presenter loads them and replies through
                // showHtmlPage.
                presenter.loadLicenses();
                break;
            }
            case R.id.tv_version_update: {
                // Opens a fixed web address in whichever app handles ACTION_VIEW for that URI,
                // leaving this app.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://www.eventapp.example"));
                startActivity(i);
                break;
            }
        }
    }

    // UI ONCLICK END =

    @Override
    public void showVersionUpdate(String version) {
        // Called by the presenter with the text to show; it reveals the row and sets that text as
        // its content.
        tv_version_update.setVisibility(View.VISIBLE);
        tv_version_update.setContent(version);
    }

    @Override
    public void showHtmlPage(HtmlPageModel pageModel) {
        // Opens the page's title and HTML content in a new HTMLContentFragment.
        FragmentNavigator.showFragment(getActivity(), HTMLContentFragment.newInstance(pageModel.getTitle(), pageModel.getContent()), 2);
    }
}
