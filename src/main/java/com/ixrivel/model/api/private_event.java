package com.ixrivel.model.api;

public class private_event {
}
