/*
 * Declares an empty final class with no members or behaviour.
 */
package com.bank;

public final class EmptyHolder2 {
}
