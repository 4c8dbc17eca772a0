package com.ixrivel.model;

public class GameClipDollBean {
}
