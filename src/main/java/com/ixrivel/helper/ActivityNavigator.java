package com.ixrivel.helper;

public class ActivityNavigator {
}
