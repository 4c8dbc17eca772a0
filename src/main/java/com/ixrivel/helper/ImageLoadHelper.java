package com.ixrivel.helper;

public class ImageLoadHelper {
}
