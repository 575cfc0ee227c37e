/*
 * Holds a static volatile instance reference and a plain HashSet with no synchronization of its
 * own.
 */
package com.bank;

import java.util.HashSet;

public class SharedSetHolder {
    public static volatile SharedSetHolder instance;

    public final HashSet items = new HashSet();
}
