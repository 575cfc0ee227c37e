/*
 * Stand-in for Google Pay's Tap and Pay API (com.google.android.gms:play-services-tapandpay),
 * which no registry serves: a plain stand-in that lets the app run. Its client reports that the
 * device has no active wallet, so no card is ever added to a wallet.
 */
package com.google.android.gms.tapandpay;

import android.app.Activity;
import android.content.Context;

public final class TapAndPay {

    public static final int CARD_NETWORK_VISA = 3;
    public static final int CARD_NETWORK_MASTERCARD = 4;
    public static final int TOKEN_PROVIDER_VISA = 3;
    public static final int TOKEN_PROVIDER_MASTERCARD = 4;
    public static final int TAP_AND_PAY_NO_ACTIVE_WALLET = 15002;
    public static final int TAP_AND_PAY_TOKEN_NOT_FOUND = 15003;
    public static final int TAP_AND_PAY_UNAVAILABLE = 15009;

    /** Told when the wallet's data (its cards) changes. */
    public interface DataChangedListener {
        void onDataChanged();
    }

    private TapAndPay() {
    }

    public static TapAndPayClient getClient(Activity activity) {
        return new TapAndPayClient(activity);
    }

    public static TapAndPayClient getClient(Context context) {
        return new TapAndPayClient(context);
    }
}
