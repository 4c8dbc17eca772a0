package com.ixrivel.utils;

public class PriceUtils {
}
