/*
 * No-op callback for the order details screen: invoking it only reads the screen's singleton
 * holder, which initializes that class if needed, and returns Unit.
 */
package ua.nortazo.hubapp.presentation.orderdetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OrderDetailsPlaceholderAction13 implements Function0 {
    public OrderDetailsPlaceholderAction13() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ComposableSingletons$OrderDetailsScreenKt composableSingletons = ComposableSingletons$OrderDetailsScreenKt.INSTANCE;
        return Unit.INSTANCE;
    }
}
