package com.ixrivel.utils;

public class UriFileUtils {
}
