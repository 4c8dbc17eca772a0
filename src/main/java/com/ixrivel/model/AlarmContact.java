package com.ixrivel.model;

public class AlarmContact {
}
