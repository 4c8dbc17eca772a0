/*
 * Shows one profile picture full size, with an optional title in the top bar. newInstance packs
 * the title and picture URL into the arguments bundle; onCreateView inflates the layout, binds the
 * views with ButterKnife and then calls setupViews, which reads the bundle back to fill them.
 * onDestroyView releases the binding.
 */
package com.ixrivel.ui.main.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.base.MultimediaView;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.view.SquareImageView;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class EnlargeProfilePicFragment extends BaseFragment implements MultimediaView{
	Unbinder unbinder;
	@BindView(R.id.view_topbar) BusinessTopBarView view_topbar;
	@BindView(R.id.iv_enlarge_profile_pic) SquareImageView iv_enlarge_profile_pic;

	/**
	 * The keys nick_name and url must match the ones setupViews reads.
	 */
	public static Fragment newInstance(String title, String picUrl) {
		EnlargeProfilePicFragment fragment = new EnlargeProfilePicFragment();
		Bundle args = new Bundle();
		args.putString("nick_name", title);
		args.putString("url", picUrl);
		fragment.setArguments(args);
		return fragment;
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.frag_enlarge_profile_pic, container, false);
		unbinder = ButterKnife.bind(this, v);
		setupViews();
		return v;
	}

	@Override public void onDestroyView() {
		super.onDestroyView();
		// After unbind the bound view fields are null, so no code may use them past this point.
		unbinder.unbind();
	}

	/*
	 Private Methods
	  */
	private void setupViews() {
		String title = getArguments().getString("nick_name");
		String url = getArguments().getString("url");
		// An empty or missing title leaves the top bar's text as the layout set it.
		if(!TextUtils.isEmpty(title)) {
			view_topbar.setTitle(title);
		}
		// The picture is loaded by ImageLoader from the URL argument.
		ImageLoader.loadImage(iv_enlarge_profile_pic, url);
	}
}
