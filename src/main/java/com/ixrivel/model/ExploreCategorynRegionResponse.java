package com.ixrivel.model;

public class ExploreCategorynRegionResponse {
}
