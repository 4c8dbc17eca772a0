package com.ixrivel.helper;

public class GridSpacingItemDecoration {
}
