package com.ixrivel.helper;

public class LazyLoadFragment {
}
