/*
 * Single-method contract for objects that can say whether they are valid.
 */
package com.bank;

public interface Validatable {
    boolean isValid();
}
