package com.ixrivel.helper;

public interface OnItemClickListener {
}
