/*
 * Empty interface with no members to implement.
 */
package com.bank;

public interface Marker {
}
