/*
 * Single no-argument, no-result callback; ForwardingHandler invokes it through an ActionHost
 * field.
 */
package com.bank;

public interface ActionCallback {
    void perform();
}
