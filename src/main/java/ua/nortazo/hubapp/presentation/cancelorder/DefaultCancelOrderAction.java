/*
 * No-op callback: invoking it only reads the cancel-order screen's singleton holder and returns
 * Unit, so it works as an action without effects.
 */
package ua.nortazo.hubapp.presentation.cancelorder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultCancelOrderAction implements Function0 {
    public DefaultCancelOrderAction() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ComposableSingletons$CancelOrderScreenKt composableSingletons = ComposableSingletons$CancelOrderScreenKt.INSTANCE;
        return Unit.INSTANCE;
    }
}
