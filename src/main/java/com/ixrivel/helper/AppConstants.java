package com.ixrivel.helper;

public class AppConstants {
}
