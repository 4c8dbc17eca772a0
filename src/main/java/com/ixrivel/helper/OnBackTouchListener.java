package com.ixrivel.helper;

public class OnBackTouchListener {
}
