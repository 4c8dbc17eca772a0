package com.ixrivel.ui.main.content;

import com.ixrivel.base.BaseFragment;

/**
 * The root of a main-screen tab whose pages are stacked in its child fragment manager. The
 * business scanner reacts to a scan only while such a root shows its own page (nothing stacked).
 */
public class MainContentFragment extends BaseFragment {
}
