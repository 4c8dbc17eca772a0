package com.ixrivel.helper;

public class UrlConfig {
}
