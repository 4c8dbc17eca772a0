package com.ixrivel.utils;

public class LanguageUtil {
}
