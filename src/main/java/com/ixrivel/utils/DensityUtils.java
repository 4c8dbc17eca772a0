package com.ixrivel.utils;

public class DensityUtils {
}
