package com.bank;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchingAction2 implements Function0 {

    public final int kind;
    public final Object target;

    public DispatchingAction2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * kind 1 pops the back stack of the MainScreenNewDesignFragment target; target must match,
     * or the cast throws.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                ((MainScreenNewDesignFragment) this.target).requireActivity().getSupportFragmentManager().popBackStack();
                return Unit.INSTANCE;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
