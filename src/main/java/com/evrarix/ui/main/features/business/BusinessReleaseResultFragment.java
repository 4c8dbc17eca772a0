/*
 * Shows the result screen after a business release and routes the user back to the event list.
 * onCreateView inflates and binds the layout, then wires the option text and the top bar's left
 * icon. onResume takes over the hardware back key. All three paths first call the activity's
 * onBackPressed. The option text then opens a new BusinessEventFragment, while the icon and back
 * key return to an existing one by class name. onDestroyView releases the bindings made in
 * onCreateView.
 */
package com.evrarix.ui.main.features.business;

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

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.view.topbar.BusinessTopBarView;

public class BusinessReleaseResultFragment extends BaseFragment {

    @BindView(R.id.view_topbar_business)
    BusinessTopBarView view_topbar_business;

    @BindView(R.id.tv_option)
    TextView tv_option;

    Unbinder unbinder;

    public BusinessReleaseResultFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments bundle is always empty; the fragment reads nothing from it.
     */
    public static Fragment newInstance() {
        BusinessReleaseResultFragment fragment = new BusinessReleaseResultFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.frag_release_result_business, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Replaces the top bar's left icon with the close drawable before its click listener is
        // set below.
        view_topbar_business.setLeftIcon(getActivity().getResources().getDrawable(R.drawable.business_close));
        tv_option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity's back handling runs first and a new event fragment is then opened
                // on top, unlike the icon and back-key paths, which go back to an existing
                // instance.
                getBaseActivity().onBackPressed();
                FragmentNavigator.openFragment(getActivity(), BusinessEventFragment.newInstance());
            }
        });

        view_topbar_business.setIvLeftIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back through the activity, then returns to the entry registered under
                // BusinessEventFragment's class name.
                getBaseActivity().onBackPressed();
                FragmentNavigator.backToFragment(getActivity(), BusinessEventFragment.class.getName());
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The guard and reset keep unbind from being called twice, since the binding throws once
        // it is cleared.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable in touch mode and hold focus, or the key listener set
        // below would get no key events.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        // Set in onResume, so the listener is installed again each time the fragment comes back to
        // the front.
        getView().setOnKeyListener( new View.OnKeyListener()
        {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event )
            {
                if( keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP )
                {
                    getBaseActivity().onBackPressed();
                    FragmentNavigator.backToFragment(getActivity(), BusinessEventFragment.class.getName());
                }
                // Returning true consumes both actions of back, so the default back handling never
                // runs. Only the ACTION_UP triggers navigation. Other keys are left to the system.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        } );
    }
}
