package com.ixrivel.network;

/** An error reply of the API: its code (see APIErrorCode) and the server's message. */
public class APIException extends Exception {
    private final int errorCode;
    private final String errorMessage;

    public APIException(int errorCode, String errorMessage) {
        super(errorCode + ": " + errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
