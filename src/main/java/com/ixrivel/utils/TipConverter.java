package com.ixrivel.utils;

public class TipConverter {
}
