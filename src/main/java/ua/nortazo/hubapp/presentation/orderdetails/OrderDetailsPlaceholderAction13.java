package ua.nortazo.hubapp.presentation.orderdetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Placeholder action that changes no state when invoked.
 */
public final class OrderDetailsPlaceholderAction13 implements Function0 {
    public OrderDetailsPlaceholderAction13() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only touches the singleton; nothing is read or written.
        ComposableSingletons$OrderDetailsScreenKt$13 composableSingletons = ComposableSingletons$OrderDetailsScreenKt$13.INSTANCE;
        return Unit.INSTANCE;
    }
}
