/*
 * Callback that, when invoked, dismisses the specific snackbar it was built with, then returns
 * Unit as Function0 requires.
 */
package ua.nortazo.hubapp.presentation.components;

import androidx.compose.material3.SnackbarData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SuccessSnackbarDismissAction implements Function0 {
    public final SnackbarData snackbarData;

    public SuccessSnackbarDismissAction(SnackbarData snackbarData) {
        this.snackbarData = snackbarData;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ComposableSingletons$SuccessSnackbarKt composableSingletons = ComposableSingletons$SuccessSnackbarKt.INSTANCE;
        // In Material3, the suspended showSnackbar call for this snackbar then resumes with
        // SnackbarResult.Dismissed.
        this.snackbarData.dismiss();
        return Unit.INSTANCE;
    }
}
