/*
 * Packs two Compose handlers into one Function0, chosen by type. Type 0 dismisses the view model's
 * error, then reloads the order named by the string in second when the current error type maps to
 * case 1. Any other type runs first and then second as callbacks, and afterwards sets the
 * MutableState to false.
 */
package com.bank;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ua.nortazo.hubapp.presentation.orderdetails.OrderDetailsErrorType;
import ua.nortazo.hubapp.presentation.orderdetails.OrderDetailsScreenKt;
import ua.nortazo.hubapp.presentation.orderdetails.OrderDetailsUiState;
import ua.nortazo.hubapp.presentation.orderdetails.OrderDetailsViewModel;

public final class OrderDetailsCallback implements Function0 {
    public final int type;
    /**
     * Type 0 reads this as OrderDetailsUiState, while the other branch casts it to MutableState,
     * so that branch must be given a MutableState.
     */
    public final State uiState;
    public final Object first;
    public final Object second;

    public OrderDetailsCallback(Object obj, Object obj2, State state, int i) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
        this.uiState = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                RoundedCornerShape roundedCornerShape = OrderDetailsScreenKt.cardShape;
                OrderDetailsViewModel viewModel = (OrderDetailsViewModel) this.first;
                viewModel.dismissError();
                OrderDetailsErrorType errorType = ((OrderDetailsUiState) this.uiState.getValue()).getErrorType();
                // A null error type maps to -1 and never triggers a reload.
                if ((errorType == null ? -1 : OrderDetailsScreenKt.WhenMappings.$EnumSwitchMapping$0[errorType.ordinal()]) == 1) {
                    viewModel.loadOrder((String) this.second);
                }
                return Unit.a;
            default:
                ((Function0) this.first).invoke();
                ((Function0) this.second).invoke();
                OrderDetailsScreenKt._access$OrderItemRow$lambda$31((MutableState) this.uiState, false);
                return Unit.a;
        }
    }
}
