/*
 * Single-method contract: getResult supplies a ProvidedResult on each call.
 */
package com.bank;

public interface ResultProvider {
    ProvidedResult getResult();
}
