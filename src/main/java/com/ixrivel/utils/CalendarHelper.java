package com.ixrivel.utils;

public class CalendarHelper {
}
