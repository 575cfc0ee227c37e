/*
 * Single-method interface exposing an integer count through getN.
 */
package com.bank;

public interface CountProvider {
    int getN();
}
