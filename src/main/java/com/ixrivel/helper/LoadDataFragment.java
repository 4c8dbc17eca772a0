package com.ixrivel.helper;

public class LoadDataFragment {
}
