package com.ixrivel.helper;

public class GuideHelper {
}
