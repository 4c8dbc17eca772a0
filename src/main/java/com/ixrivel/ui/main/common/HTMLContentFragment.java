/*
 * Shows a title in the top bar and renders an HTML string in a WebView. newInstance stores both in
 * the arguments bundle; onCreateView binds the views, reads the two values back and hands them to
 * setupViews, and onDestroyView releases the binding.
 */
package com.ixrivel.ui.main.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class HTMLContentFragment extends BaseFragment {
	Unbinder unbinder;
	@BindView(R.id.view_topBar) BusinessTopBarView view_topBar;
	@BindView(R.id.wv_content) WebView wv_content;
	String title, htmlContent;

	/**
	 * The keys title and htmlContent must match those read in onCreateView.
	 */
	public static Fragment newInstance(String title, String htmlContent) {
		HTMLContentFragment fragment = new HTMLContentFragment();
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putString("htmlContent", htmlContent);
		fragment.setArguments(args);
		return fragment;
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.frag_html_content, container, false);
		unbinder = ButterKnife.bind(this, v);
		title = getArguments().getString("title");
		htmlContent = getArguments().getString("htmlContent");
		setupViews();
		return v;
	}

	@Override public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	/*
	 Private Methods
	  */
	private void setupViews() {
		view_topBar.setTitle(title);
		// htmlContent is rendered as UTF-8 text/html data rather than fetched from a URL.
		wv_content.loadDataWithBaseURL("", htmlContent ,"text/html", "UTF-8", "");
	}
}
