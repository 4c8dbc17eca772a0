package com.ixrivel.model.event;

/**
 * Posted by the username sign-in page on each edit of the username or password.
 */
public class CheckUserNameEvent {

    private String username;
    private String password;

    public CheckUserNameEvent(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
