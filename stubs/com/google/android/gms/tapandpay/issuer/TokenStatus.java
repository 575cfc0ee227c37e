/*
 * Stand-in for Google Pay's TokenStatus (com.google.android.gms:play-services-tapandpay), which
 * no registry serves: the state of a card token in the wallet and whether it is the default card.
 */
package com.google.android.gms.tapandpay.issuer;

public class TokenStatus {
    private final int tokenState;
    private final boolean selected;

    public TokenStatus(int tokenState, boolean selected) {
        this.tokenState = tokenState;
        this.selected = selected;
    }

    public int getTokenState() {
        return tokenState;
    }

    public boolean isSelected() {
        return selected;
    }
}
