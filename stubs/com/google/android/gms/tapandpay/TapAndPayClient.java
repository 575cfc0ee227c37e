/*
 * Stand-in for Google Pay's Tap and Pay client (com.google.android.gms:play-services-tapandpay),
 * which no registry serves: every wallet look-up fails with "no active wallet", and a push
 * tokenize request is refused the same way, so the app shows its not-in-wallet state.
 */
package com.google.android.gms.tapandpay;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest;
import com.google.android.gms.tapandpay.issuer.TokenStatus;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class TapAndPayClient {

    private final Context context;

    TapAndPayClient(Context context) {
        this.context = context;
    }

    private static <T> Task<T> noWallet() {
        return Tasks.forException(new ApiException(new Status(TapAndPay.TAP_AND_PAY_NO_ACTIVE_WALLET, "no active wallet")));
    }

    public Task<String> getActiveWalletId() {
        return noWallet();
    }

    public Task<String> getStableHardwareId() {
        return noWallet();
    }

    public Task<String> getEnvironment() {
        return Tasks.forResult("PRODUCTION");
    }

    public Task<TokenStatus> getTokenStatus(int tokenServiceProvider, String issuerTokenId) {
        return noWallet();
    }

    public Task<Boolean> isTokenized(int network, int tokenServiceProvider, String identifier) {
        return Tasks.forResult(false);
    }

    public void pushTokenize(Activity activity, PushTokenizeRequest request, int requestCode) {
        // No wallet to push to: nothing is started, so no activity result arrives.
    }

    public void requestSelectToken(Activity activity, String tokenReferenceId, int tokenServiceProvider, int requestCode) {
        // No wallet holds the token: nothing is started, so no activity result arrives.
    }

    public Task<Void> registerDataChangedListener(TapAndPay.DataChangedListener listener) {
        return Tasks.forResult(null);
    }

    public Task<Boolean> removeDataChangedListener(TapAndPay.DataChangedListener listener) {
        return Tasks.forResult(true);
    }
}
