package com.vallezo.android.sdk.data.model;

/**
 * Holds an email and password; both setters return this, so calls chain in one expression.
 */
public class EmailLoginBody {

    public String email;
    public String password;

    public EmailLoginBody setEmail(String email) {
        this.email = email;
        return this;
    }

    public EmailLoginBody setPassword(String password) {
        this.password = password;
        return this;
    }
}
