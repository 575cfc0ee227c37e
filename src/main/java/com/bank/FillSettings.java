/*
 * Holds a single KeySet, created once at class load from the string fillEnabled and empty strings.
 */
package com.bank;

public class FillSettings {
    public static final KeyReader.KeySet fillEnabledKey;

    static {
        fillEnabledKey = KeyReader.KeySet.create("", "", "", "fillEnabled", "", "");
    }

    private FillSettings() {
    }
}
