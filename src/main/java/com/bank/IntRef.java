/*
 * Mutable holder for one int, which toString prints as a decimal value.
 */
package com.bank;

import java.io.Serializable;

public final class IntRef implements Serializable {
    public int value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
