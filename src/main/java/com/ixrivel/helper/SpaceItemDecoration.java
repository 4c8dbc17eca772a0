package com.ixrivel.helper;

public class SpaceItemDecoration {
}
