package com.ixrivel.utils;

public class HttpUtils {
}
