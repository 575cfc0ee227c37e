/*
 * Declares an interface with no members, usable only as a type tag.
 */
package com.bank;

public interface Marker4 {}
