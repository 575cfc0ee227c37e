/*
 * A no-argument callback whose invoke only loads the shared ComposableSingletons$OrdersScreenKt
 * instance into a local and returns Unit.
 */
package ua.nortazo.hubapp.presentation.orders;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OrdersScreenLambda21 implements Function0 {

    @Override
    public final Object invoke() {
        ComposableSingletons$OrdersScreenKt instance = ComposableSingletons$OrdersScreenKt.INSTANCE;
        return Unit.INSTANCE;
    }
}
