package com.ixrivel.helper;

public class ImageRequestHelper {
}
