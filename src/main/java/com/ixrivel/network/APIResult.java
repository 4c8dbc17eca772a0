package com.ixrivel.network;

/**
 * The envelope of every API reply: {"response":{"code":1000,"message":"success","data":...}},
 * the counterpart of the {"request":{"lang":..,"data":..}} body that APIManager sends. Code 1000
 * is success; any other code is an error whose message is shown to the user.
 */
public class APIResult<T> {
    public static final int SUCCESS = 1000;

    private Envelope<T> response;

    static class Envelope<T> {
        int code;
        String message;
        T data;
    }

    public int getStatus() {
        return response == null ? 0 : response.code;
    }

    public String getMessage() {
        return response == null ? null : response.message;
    }

    public T getData() {
        return response == null ? null : response.data;
    }

    public boolean isSuccess() {
        return getStatus() == SUCCESS;
    }
}
