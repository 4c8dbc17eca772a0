package com.ixrivel.helper;

public interface MentionSelectListener {
}
