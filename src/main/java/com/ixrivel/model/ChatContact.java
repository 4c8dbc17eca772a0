package com.ixrivel.model;

public class ChatContact {
}
