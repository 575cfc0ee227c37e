/*
 * Creates a DelegateLastClassLoader, which searches the dex path before asking the given parent.
 */
package com.bank;

import dalvik.system.DelegateLastClassLoader;

public final class ClassLoaderFactory {

    public static DelegateLastClassLoader createDelegateLastLoader(ClassLoader parent, String dexPath) {
        return new DelegateLastClassLoader(dexPath, parent);
    }
}
