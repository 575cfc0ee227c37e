/*
 * Defines three named parameter sets, each a name and an integer size. The constructor derives
 * modular values from the size through AmountFormatter.multiplyMod, one map entry per key.
 */
package com.bank;

import java.util.HashMap;

public final class BikeParameterSpec {
    public static final BikeParameterSpec BIKE128 = new BikeParameterSpec("bike128", 12323);
    public static final BikeParameterSpec BIKE192 = new BikeParameterSpec("bike192", 24659);
    public static final BikeParameterSpec BIKE256 = new BikeParameterSpec("bike256", 40973);
    public final String name;
    public final int size;

    public BikeParameterSpec(String name, int size) {
        this.name = name;
        this.size = size;
        HashMap map = new HashMap<>();
        int exponent = size - 2;
        int bitLength = 32 - Integer.numberOfLeadingZeros(exponent);
        // The inverse needs an odd size: starting from n itself is right to 3 bits, since n*n is 1
        // mod 8, and each step doubles that to 6, 12, 24 and then 48 bits, so four steps cover 32.
        int negSize = -size;
        // Newton iterations for the inverse of -size modulo 2^32
        int approx1 = (2 - negSize * negSize) * negSize;
        int approx2 = (2 - negSize * approx1) * approx1;
        int approx3 = (2 - negSize * approx2) * approx2;
        int inverse = (2 - negSize * approx3) * approx3;
        // Example: size 12323 gives exponent 12321 and bitLength 14, so bit runs from 1 to 13, and
        // power first reaches 64 at bit 7.
        for (int bit = 1; bit < bitLength; bit++) {
            int power = 1 << (bit - 1);
            if (power >= 64 && !map.containsKey(power)) {
                map.put(power, AmountFormatter.multiplyMod(size, inverse, power));
            }
            int mask = 1 << bit;
            if ((exponent & mask) != 0) {
                mask--;
                int lowBits = mask & exponent;
                if (lowBits >= 64 && !map.containsKey(lowBits)) {
                    map.put(lowBits, AmountFormatter.multiplyMod(size, inverse, lowBits));
                }
            }
        }
    }
}
