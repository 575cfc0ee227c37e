/*
 * Dispatches a Compose restart callback to one of three composables, picked by a fixed id. It
 * forwards the stored changed flags and the composer that the runtime supplies.
 */
package com.bank;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ua.nortazo.hubapp.presentation.orders.OrdersScreenKt;
import ua.telviro.ui.bnpl.profile.details.view.schedul.BnplPaymentScheduleFragmentKt;
import ua.telviro.ui.orders.details.compose.details.views.CommonDetailsViewsKt;

public final class ScreenComposableLambda implements Function2 {
    public final int lambdaId;
    public final int changed;

    /**
     * The constructor takes changed first and the id second, the reverse of the order in which the
     * fields are declared.
     */
    public ScreenComposableLambda(int changed, int lambdaId) {
        this.lambdaId = lambdaId;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.changed;
        Composer composer = (Composer) obj;
        Integer composerFlags = (Integer) obj2;
        // Ids 0 and 1 call their restart helpers. Any other id calls the orders empty state
        // composable directly.
        switch (lambdaId) {
            case 0:
                return BnplPaymentScheduleFragmentKt.recomposePaymentSchedulePreview(i, composer, composerFlags);
            case 1:
                return CommonDetailsViewsKt.recomposeTitleOrderTitleWithImageView(i, composer, composerFlags);
            default:
                composerFlags.intValue();
                float contentPadding = OrdersScreenKt.contentPadding;
                // The stored flags are passed with bit 0 set through i | 1, then adjusted by
                // updateChangedFlags before the call.
                OrdersScreenKt.OrdersEmptyState(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
        }
    }
}
