/*
 * Abstract named result that reports having a token whenever getToken returns non-null.
 */
package com.bank;

public abstract class AuthResult {

    public abstract String getName();

    public abstract AccessToken getToken();

    public boolean hasToken() {
        return getToken() != null;
    }
}
