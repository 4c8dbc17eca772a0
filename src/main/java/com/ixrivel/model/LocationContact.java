package com.ixrivel.model;

public class LocationContact {
}
