/*
 * Shows a fixed confirmation screen after business sign-up. Its only action is the complete
 * button, bound through ButterKnife, which pops back via FragmentNavigator using the main
 * activity's navigator. The binding is released in onDestroyView.
 */
package com.ixrivel.ui.main.features.more.business;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.LogUtil;

public class MoreBusinessSignUpSuccessFragment extends BaseFragment {
	static String TAG = MoreBusinessSignUpSuccessFragment.class.getSimpleName();

	Unbinder unbinder;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frag_more_business_sign_up_success, container, false);
		unbinder = ButterKnife.bind(this, view);

		return view;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		LogUtil.log(TAG + " onCreateView");
	}


	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Releases the click binding so the destroyed view stops calling back into this fragment.
		unbinder.unbind();
	}

	@OnClick(R.id.tv_complete)
	public void tv_completeClicked(View view) {
		// Relies on the host being the main activity, since getMainActivity supplies the navigator
		// used to go back.
		FragmentNavigator.goBack(getMainActivity().getNavigator());
	}

}
