/*
 * Shows the result page after a business release and sends the user on to the business event page
 * by one of three routes: the option text, the top-bar close icon or the hardware back key. Each
 * route first pops the current entry through the activity's back handling and then navigates to
 * BusinessEventFragment, either as a new instance or by class name.
 */
package com.ixrivel.ui.main.features.business;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class BusinessReleaseResultFragment extends BaseFragment {
    Unbinder unbinder;

    @BindView(R.id.view_topbar_business)
    BusinessTopBarView view_topbar_business;

    @BindView(R.id.tv_option)
    TextView tv_option;


    /**
     * Attaches an empty argument bundle, so getArguments() returns non-null for this fragment.
     */
    public static Fragment newInstance() {
        Fragment businessReleaseResultFragment = new BusinessReleaseResultFragment();
        Bundle args = new Bundle();
        businessReleaseResultFragment.setArguments(args);
        return businessReleaseResultFragment;
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater, final ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.frag_release_result_business, container, false);
        // Binding must happen before the two bound views below are touched; until then both fields
        // are null.
        unbinder = ButterKnife.bind(this, view);

        view_topbar_business.setLeftIcon(getActivity().getResources().getDrawable(R.drawable.business_close));

        tv_option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pop first, then push, so the event page opens on top of whatever lay beneath
                // this result page rather than above it.
                getBaseActivity().onBackPressed();
                FragmentNavigator.navigateTo(getActivity(), BusinessEventFragment.newInstance());
            }
        });

        view_topbar_business.setIvLeftIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBaseActivity().onBackPressed();
                FragmentNavigator.navigateTo(getActivity(), BusinessEventFragment.class.getName());
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view must be focusable and hold focus, or the key listener below never receives the
        // back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP)
                {
                    getBaseActivity().onBackPressed();
                    FragmentNavigator.navigateTo(getActivity(), BusinessEventFragment.class.getName());
                    return true;
                }
                // A back key ACTION_DOWN is consumed with no action, so only the release
                // navigates. For example, one back press returns true on down (ignored) and true
                // on up (navigate), while any other key returns false and passes through.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }
}
