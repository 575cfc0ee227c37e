/*
 * Declares an empty final class with no members or behavior.
 */
package com.bank;

public final class UnusedMarker {
}
