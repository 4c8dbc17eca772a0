package com.ixrivel.model;

public class ChatSearchMessage {
}
