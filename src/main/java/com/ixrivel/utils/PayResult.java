package com.ixrivel.utils;

public class PayResult {
}
