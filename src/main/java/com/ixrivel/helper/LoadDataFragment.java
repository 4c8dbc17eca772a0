package com.ixrivel.helper;

/**
 * Another name for LazyLoadFragment: loadData runs the first time the page is shown.
 */
public abstract class LoadDataFragment extends LazyLoadFragment {
}
