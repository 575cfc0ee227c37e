/*
 * Declares a final class with no fields, methods or explicit constructor.
 */
package com.bank;

public final class EmptyStub {
}
