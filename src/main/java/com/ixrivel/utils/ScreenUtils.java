package com.ixrivel.utils;

public class ScreenUtils {
}
