/*
 * Action that first runs a callback, then tries to open a Viber chat for the stored phone number,
 * showing a toast if no activity starts and clearing the screen state if one does.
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

public final class OpenViberChatAction implements Function0 {
    public final Function0 callback;
    public final String phoneNumber;
    public final Context context;
    public final MutableState state;
    public OpenViberChatAction(Context context, MutableState state, String phoneNumber, Function0 callback) {
        this.callback = callback;
        this.phoneNumber = phoneNumber;
        this.context = context;
        this.state = state;
    }
    @Override
    public final Object invoke() {
        this.callback.invoke();
        String phoneNumber = this.phoneNumber;
        // An empty number stops here, after the callback has already run; a null number would
        // throw at length().
        if (phoneNumber.length() == 0) {
            return Unit.INSTANCE;
        }
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("viber://chat?number=".concat(phoneNumber)));
        Context context = this.context;
        // A false result from tryStartActivity leads to the messenger-not-installed toast, and
        // state is left unchanged.
        if (!OrderDetailsScreenKt._access$tryStartActivity(context, intent)) {
            Toast.makeText(context, ua.nortazo.hubapp.R.string.messenger_not_installed, Toast.LENGTH_SHORT).show();
        } else {
            OrderDetailsScreenKt._access$OrderDetailsScreen$lambda$10(state, null);
        }
        return Unit.INSTANCE;
    }
}
