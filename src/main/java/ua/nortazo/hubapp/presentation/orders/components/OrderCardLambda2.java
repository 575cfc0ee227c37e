/*
 * A no-argument callback whose invoke only loads the shared ComposableSingletons$OrderCardKt
 * instance into a local and returns Unit.
 */
package ua.nortazo.hubapp.presentation.orders.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OrderCardLambda2 implements Function0 {

    @Override
    public final Object invoke() {
        ComposableSingletons$OrderCardKt instance = ComposableSingletons$OrderCardKt.INSTANCE;
        return Unit.INSTANCE;
    }
}
