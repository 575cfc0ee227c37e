/*
 * Condition that is true only for a tracked PaymentState with a pending or changed count above
 * zero, or with a nested state that has pending changes; nested() is called only after hasNested()
 * returns true.
 */
package com.bank;

public final class PendingChangeCheck extends Condition2 {
    public final PaymentState source;

    public PendingChangeCheck(PaymentState source2) {
        this.source = source2;
    }

    @Override
    public final boolean Check() {
        return this.source.isTracked() && (this.source.pendingCount() > 0 || this.source.changedCount() > 0 || (this.source.hasNested() && this.source.nested().hasPendingChanges()));
    }
}
