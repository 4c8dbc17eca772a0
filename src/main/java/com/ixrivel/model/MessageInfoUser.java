package com.ixrivel.model;

public class MessageInfoUser {
}
