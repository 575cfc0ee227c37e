/*
 * Holds one shared TokenSet.Options built from three keys; it cannot be instantiated.
 */
package com.bank;

public class FieldConstants {
    private FieldConstants() {}
    
    public static final TokenSet.Options DEFAULT_PROJECTION = ((TokenSet.Options) null).of(
            "nm", "r", "hd");
}
