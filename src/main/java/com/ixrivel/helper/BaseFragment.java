package com.ixrivel.helper;

public class BaseFragment {
}
