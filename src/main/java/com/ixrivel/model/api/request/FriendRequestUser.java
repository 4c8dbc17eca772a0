package com.ixrivel.model.api.request;

public class FriendRequestUser {
}
