/*
 * Click action that opens a WhatsApp chat for a phone number through a wa.me link. It runs a
 * caller-supplied action first, then tries to start a VIEW intent; on failure it shows a toast
 * saying the messenger is not installed, and on success it resets a Compose launch state through a
 * screen helper.
 */
package com.bank;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ua.nortazo.hubapp.presentation.orderdetails.OrderDetailsScreenKt;

public final class WhatsAppChatAction implements Function0 {
    public final MutableState launchState;
    public final String phoneNumber;
    public final Function0 preAction;
    public final Context context;

    public WhatsAppChatAction(Context context, MutableState launchState, String phoneNumber, Function0 preAction) {
        this.preAction = preAction;
        this.phoneNumber = phoneNumber;
        this.context = context;
        this.launchState = launchState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // preAction runs before the empty check, so it fires even when there is no number to open.
        this.preAction.invoke();
        String str = this.phoneNumber;
        // An empty number stops here with no intent and no toast.
        if (str.length() == 0) {
            return Unit.INSTANCE;
        }
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://wa.me/".concat(str)));
        Context context = this.context;
        if (!OrderDetailsScreenKt._access$tryStartActivity(context, intent)) {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, ua.nortazo.hubapp.R.string.messenger_not_installed, 0).show();
        } else {
            // The launch state is set to null only after the activity starts.
            OrderDetailsScreenKt._access$OrderDetailsScreen$lambda$10(this.launchState, null);
        }
        return Unit.INSTANCE;
    }
}
