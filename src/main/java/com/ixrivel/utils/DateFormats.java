package com.ixrivel.utils;

public class DateFormats {
}
