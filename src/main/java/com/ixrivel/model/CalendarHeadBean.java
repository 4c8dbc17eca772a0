package com.ixrivel.model;

public class CalendarHeadBean {
}
