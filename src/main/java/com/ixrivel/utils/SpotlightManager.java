package com.ixrivel.utils;

public class SpotlightManager {
}
