/*
 * A three-argument callback that hands the element captured at construction to the view model's
 * undelivered-element handler, together with the stored scope's coroutine context.
 */
package com.bank;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public final class ErrorReporter2 implements FlowTransform {
    public final Object state;
    public final Channel viewModel;
    public final CoroutineReceiver scope;

    public ErrorReporter2(Object state, Channel viewModel, CoroutineReceiver scope) {
        this.state = state;
        this.viewModel = viewModel;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object th, Object value, Object context) {
        Throwable error = (Throwable) th;
        CoroutineContext coroutineContext = (CoroutineContext) context;
        MarkerToken marker = ChannelConstants.NO_VALUE;
        Object state = this.state;
        // Only a real element is handed to the undelivered-element handler.
        if (state != marker) {
            BaseViewModel.buildIntentState5(this.viewModel.undeliveredHandler, state, this.scope.getContext());
        }
        return Unit.INSTANCE;
    }
}
