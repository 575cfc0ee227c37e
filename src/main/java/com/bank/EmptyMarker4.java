/*
 * Empty final class with no members, so instances carry no state.
 */
package com.bank;

public final class EmptyMarker4 {
}
