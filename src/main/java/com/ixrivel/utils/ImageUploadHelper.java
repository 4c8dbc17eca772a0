package com.ixrivel.utils;

public class ImageUploadHelper {
}
