/*
 * Holds a named Falcon parameter set and its log2 degree, so falcon-512 pairs with 9 because 2^9 =
 * 512. The constructor rejects any logN outside 1 to 10.
 */
package com.bank;

public final class FalconParameters {
    public static final FalconParameters FALCON_512;
    public static final FalconParameters FALCON_1024;
    public final String name;
    public final int logN;

    static {
        FALCON_512 = new FalconParameters("falcon-512", 9);
        FALCON_1024 = new FalconParameters("falcon-1024", 10);
    }

    public FalconParameters(String name, int logN) {
        if (logN < 1 || logN > 10) {
            throw new IllegalArgumentException("Log N degree should be between 1 and 10");
        }
        this.name = name;
        this.logN = logN;
    }
}
