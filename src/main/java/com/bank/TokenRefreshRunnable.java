/*
 * Event handler holding one FirebaseMessaging.a helper; on an event it reads FirebaseMessaging.l
 * and calls k() on the helper's enclosing FirebaseMessaging, but only when helper.a() returns
 * true.
 */
package com.bank;

import com.google.firebase.messaging.FirebaseMessaging;

public final class TokenRefreshRunnable implements EntryHandler {
    public final FirebaseMessaging.a messagingHelper;

    public TokenRefreshRunnable(FirebaseMessaging.a messagingHelper) {
        this.messagingHelper = messagingHelper;
    }

    @Override // com.bank.EntryHandler
    public final void onEvent(EventData eventData) {
        FirebaseMessaging.a helper = this.messagingHelper;
        if (helper.a()) {
            com.google.firebase.messaging.a staticState = FirebaseMessaging.l;
            helper.this$0.k();
        }
    }
}
