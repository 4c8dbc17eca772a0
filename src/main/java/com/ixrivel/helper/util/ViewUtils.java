package com.ixrivel.helper.util;

public class ViewUtils {
}
