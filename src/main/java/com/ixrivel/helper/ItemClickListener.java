package com.ixrivel.helper;

public interface ItemClickListener {
}
