package com.bank;

public class ModMath {
    // Montgomery reduction modulo 8380417
    public static int reduceModQ(long value) {
        // Returns a result congruent to value times 2^-32 modulo 8380417, not fully reduced.
        return (int) (value - ((int) (58728449L * value)) * 8380417L >>> 32);
    }
}
