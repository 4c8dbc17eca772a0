/*
 * Models the token reply as three nested types that only expose getters, so values come only from
 * filling the private fields directly, for example by reflection.
 */
package com.ixrivel.model.api;

import java.io.Serializable;

/**
 * The game server's token reply: {"response":{"code":100,"data":{"token":"..."}}}; code 100
 * means the token is valid.
 */
public class GameClipDollBean implements Serializable {

    private ResponseBean response;

    public ResponseBean getResponse() {
        return response;
    }

    public static class ResponseBean implements Serializable {

        /**
         * Reads 0 if never filled, which differs from the 100 described above.
         */
        private int code;
        /**
         * Null when the reply has no data, so getData().getToken() needs a null check first.
         */
        private DataBean data;

        public int getCode() {
            return code;
        }

        public DataBean getData() {
            return data;
        }
    }

    public static class DataBean implements Serializable {

        private String token;

        public String getToken() {
            return token;
        }
    }
}
