/*
 * Kotlin Function0 whose invoke chooses what to supply by lambdaId. Value 0 returns the preview
 * empty action from AnonNortazoCardSectionKt, and 1 returns the default coroutine dispatcher. Any
 * other value returns TriggerBasedInvalidationTracker.d().
 */
package com.bank;

import androidx.room.TriggerBasedInvalidationTracker;

import com.bank.domain.common.CoroutineDispatcher;

import kotlin.jvm.functions.Function0;

import ua.telviro.ui.profile.compose.views.AnonNortazoCardSectionKt;

public final class DefaultDispatcherProvider implements Function0 {
    /**
     * Fixed at construction. Negative values and values above 1 all reach the default branch.
     */
    public final int lambdaId;

    public DefaultDispatcherProvider(int i) {
        this.lambdaId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                return AnonNortazoCardSectionKt.invokePreviewEmptyAction();
            case 1:
                return CoroutineDispatcher.defaultDispatcher();
            default:
                return TriggerBasedInvalidationTracker.d();
        }
    }
}
