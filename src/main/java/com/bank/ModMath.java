package com.bank;

public class ModMath {
    // Montgomery reduction modulo 8380417
    public static int reduceModQ(long j) {
        // Returns a value congruent to j times 2^-32 modulo 8380417, not fully reduced.
        return (int) (j - ((int) (58728449L * j)) * 8380417L >>> 32);
    }
}
