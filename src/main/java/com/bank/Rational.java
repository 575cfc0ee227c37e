/*
 * Number backed by an int numerator and denominator kept exactly as given, with no reduction; each
 * conversion divides anew, and toString formats with the default-locale NumberFormat.
 */
package com.bank;

import java.text.NumberFormat;

public final class Rational extends Number {
    public static final NumberFormat FORMATTER = NumberFormat.getInstance();
    public final int denominator;
    public final int numerator;

    public Rational(int numerator, int denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    public static long gcd(long a, long b) {
        // Euclid's algorithm: gcd(12, 18) steps to gcd(18, 12), gcd(12, 6) and gcd(6, 0), then
        // returns 6.
        return b == 0 ? a : gcd(b, a % b);
    }

    @Override // java.lang.Number
    public final double doubleValue() {
        return (double) this.numerator / this.denominator;
    }

    @Override // java.lang.Number
    public final float floatValue() {
        return (float) this.numerator / this.denominator;
    }

    @Override // java.lang.Number
    public final int intValue() {
        // Integer division truncates toward zero, so 7/2 gives 3 and -7/2 gives -3; a zero
        // denominator throws ArithmeticException here but gives infinity or NaN in doubleValue.
        return this.numerator / this.denominator;
    }

    @Override // java.lang.Number
    public final long longValue() {
        return (long) this.numerator / this.denominator;
    }

    @Override // java.lang.Object
    public final String toString() {
        if (denominator == 0) {
            return new StringBuffer("Invalid rational (").append(numerator).append("/").append(denominator).append(")").toString();
        }
        // Example: 1/3 prints as 1/3 with the formatted decimal in brackets after it, while 6/3
        // prints only 2.
        if (numerator % denominator != 0) {
            return new StringBuffer().append(numerator).append("/").append(denominator).append(" (").append(FORMATTER.format((double) numerator / denominator)).append(")").toString();
        }
        return FORMATTER.format(numerator / denominator);
    }
}
