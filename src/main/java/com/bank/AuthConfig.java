/*
 * Contract for an auth setting that exposes a request and a name, and tests a string against
 * itself.
 */
package com.bank;

public interface AuthConfig {

    AuthRequest getRequest();

    String getName();

    boolean matches(String str);

    @Override
    String toString();
}
