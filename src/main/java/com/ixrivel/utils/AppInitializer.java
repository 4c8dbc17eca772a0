package com.ixrivel.utils;

public class AppInitializer {
}
