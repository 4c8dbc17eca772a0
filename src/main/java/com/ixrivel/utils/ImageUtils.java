package com.ixrivel.utils;

public class ImageUtils {
}
