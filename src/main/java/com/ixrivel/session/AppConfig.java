package com.ixrivel.session;

public class AppConfig {
}
