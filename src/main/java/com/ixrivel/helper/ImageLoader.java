package com.ixrivel.helper;

public class ImageLoader {
}
