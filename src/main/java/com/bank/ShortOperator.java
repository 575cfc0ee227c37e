/*
 * Abstract operations on short values: a two-operand combine and a one-operand apply.
 */
package com.bank;

public abstract class ShortOperator {
    public abstract short combine(short left, short right);

    public abstract short apply(short value);
}
