package com.ixrivel.model.event;

public class CheckMobileNumberEvent {
}
