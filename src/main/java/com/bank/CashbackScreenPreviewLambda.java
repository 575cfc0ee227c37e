/*
 * Dispatches one Compose restart callback to one of four composable restart functions, picked by a
 * fixed id. It passes along the stored changed flags together with the composer and flags that the
 * runtime supplies.
 */
package com.bank;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import ua.telviro.ui.cashback.expiration.CashbackScreenComposablesKt;
import ua.telviro.ui.checkout.payment.ChackoutPaymentViewsKt;
import ua.telviro.ui.orders.compose.views.EmptyOrdersViewKt;
import ua.telviro.ui.orders.details.compose.BottomOrderViewsKt;

public final class CashbackScreenPreviewLambda implements Function2 {
    public final int lambdaId;
    public final int changed;

    /**
     * The constructor takes changed first and the id second, the reverse of the order in which the
     * fields are declared.
     */
    public CashbackScreenPreviewLambda(int changed, int lambdaId) {
        this.lambdaId = lambdaId;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int lambdaId = this.lambdaId;
        Composer composer = (Composer) obj;
        int composerFlags = (Integer) obj2;
        // Ids 0 to 2 each map to their own function. Every other id falls through to the
        // empty-orders view, so an unknown id still renders that view.
        switch (lambdaId) {
            case 0:
                return BottomOrderViewsKt.recomposeNortazoCardSectionPreview(changed, composer, composerFlags);
            case 1:
                return CashbackScreenComposablesKt.recomposeCashbackScreenContentView(changed, composer, composerFlags);
            case 2:
                return ChackoutPaymentViewsKt.recomposeNortazoCardButtonViewPreview(changed, composer, composerFlags);
            default:
                return EmptyOrdersViewKt.recomposeEmptyOrdersView(changed, composer, composerFlags);
        }
    }
}
