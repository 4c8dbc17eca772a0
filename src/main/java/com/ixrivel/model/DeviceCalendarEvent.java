package com.ixrivel.model;

public class DeviceCalendarEvent {
}
