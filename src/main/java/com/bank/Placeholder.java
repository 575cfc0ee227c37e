/*
 * Empty final class with no fields or methods.
 */
package com.bank;

public final class Placeholder {
}
