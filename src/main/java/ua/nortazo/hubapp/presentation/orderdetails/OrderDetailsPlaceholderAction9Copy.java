/*
 * No-op callback for the order details screen: invoking it reads the screen's singleton holder,
 * initializing that class if needed, and returns Unit with no other effect.
 */
package ua.nortazo.hubapp.presentation.orderdetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OrderDetailsPlaceholderAction9Copy implements Function0 {
    public OrderDetailsPlaceholderAction9Copy() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ComposableSingletons$OrderDetailsScreenKt composableSingletons = ComposableSingletons$OrderDetailsScreenKt.INSTANCE;
        return Unit.INSTANCE;
    }
}
