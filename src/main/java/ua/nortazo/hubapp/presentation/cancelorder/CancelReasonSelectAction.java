/*
 * Callback that, when invoked, reads the code of one cancel reason and writes it into a Compose
 * state holder shared with its creator, so composables reading that state recompose.
 */
package ua.nortazo.hubapp.presentation.cancelorder;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ua.nortazo.hubapp.domain.model.CancelReason;

public final class CancelReasonSelectAction implements Function0 {
    public final CancelReason reason;
    /**
     * Shared with the creating screen; each call overwrites its value.
     */
    public final MutableState codeState;

    public CancelReasonSelectAction(CancelReason cancelReason, MutableState mutableState) {
        this.reason = cancelReason;
        this.codeState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String code = this.reason.getCode();
        this.codeState.setValue(code);
        return Unit.INSTANCE;
    }
}
