package com.ixrivel.utils;

public class RecyclerViewUtil {
}
