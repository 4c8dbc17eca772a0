package com.ixrivel.helper;

public interface ContactActionListener {
}
