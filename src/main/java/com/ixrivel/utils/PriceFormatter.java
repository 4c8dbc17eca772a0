package com.ixrivel.utils;

public class PriceFormatter {
}
