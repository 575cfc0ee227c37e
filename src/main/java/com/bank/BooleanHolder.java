/*
 * Serializable mutable holder for one boolean flag; toString prints true or false.
 */
package com.bank;

import java.io.Serializable;

public final class BooleanHolder implements Serializable
{
    public boolean enabled;

    @Override
    public final String toString() {
        return String.valueOf(this.enabled);
    }
}
