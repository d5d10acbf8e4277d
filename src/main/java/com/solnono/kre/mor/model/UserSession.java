/*
 * Holds a token string and a user_id string, stored and read back unchanged through plain
 * accessors.
 */
package com.solnono.kre.mor.model;

public class UserSession {

    private String token;

    private String user_id;

    public String getToken() {
        return token;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
