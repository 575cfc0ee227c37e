/*
 * Runs a no-argument block, then passes the stored string to a one-argument callback and returns
 * Unit. If the block throws, the callback is never reached.
 */
package com.bank;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SequencedInvoker implements Function0 {
    public final Function0 block;
    public final Function1 callback;
    public final String argument;

    public SequencedInvoker(String argument, Function0 block, Function1 callback) {
        this.block = block;
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        this.block.invoke();
        this.callback.invoke(this.argument);
        return Unit.INSTANCE;
    }
}
