/*
 * Declares no members, so any class can implement it as a tag.
 */
package com.bank;

public interface Marker {
}
