package com.ixrivel.utils;

public class ImagePickerHelper {
}
