/*
 * Acts as a no-argument callback on an order details screen.
 */
package com.bank;

import android.content.ClipboardManager;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ua.nortazo.hubapp.presentation.orderdetails.OrderDetailsScreenKt;

public final class CopyToClipboardAction implements Function0 {
    public final ClipboardManager clipboard;
    public final Function0 onDismiss;
    public final MutableState popupVisible;
    public final String textToCopy;

    public CopyToClipboardAction(Function0 onDismiss, String textToCopy, ClipboardManager clipboard, MutableState popupVisible) {
        this.onDismiss = onDismiss;
        this.textToCopy = textToCopy;
        this.clipboard = clipboard;
        this.popupVisible = popupVisible;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Runs the dismiss callback first, then copies the stored text to the clipboard, then
        // passes the popup state and null to the screen's helper, and finally returns Unit.
        this.onDismiss.invoke();
        OrderDetailsScreenKt._access$OrderDetailsScreen$copyToClipboard(this.clipboard, this.textToCopy);
        OrderDetailsScreenKt._access$OrderDetailsScreen$lambda$10(this.popupVisible, null);
        return Unit.INSTANCE;
    }
}
