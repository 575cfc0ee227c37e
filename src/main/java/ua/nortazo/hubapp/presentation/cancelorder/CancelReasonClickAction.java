package ua.nortazo.hubapp.presentation.cancelorder;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ua.nortazo.hubapp.domain.model.CancelReason;

/**
 * Click handler for one cancel reason; invoking it stores that reason's code into the shared
 * state, so the selected code always matches the last reason clicked.
 */
public final class CancelReasonClickAction implements Function0 {
    public final CancelReason reason;
    public final MutableState codeState;

    public CancelReasonClickAction(CancelReason cancelReason, MutableState mutableState) {
        this.reason = cancelReason;
        this.codeState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String code = this.reason.getCode();
        // Writes the code into the shared state, as the screen's own row click does.
        this.codeState.setValue(code);
        return Unit.INSTANCE;
    }
}
