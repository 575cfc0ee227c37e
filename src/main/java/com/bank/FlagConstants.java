/*
 * Defines eighteen shared constants, each built from one boolean: six with true (J, K, L, P, Q, R)
 * and twelve with false. The instances hold no fields, so code can tell them apart only by
 * identity. All eighteen are created in declaration order when the class is first initialized.
 */
package com.bank;

public final class FlagConstants {
    public final static FlagConstants flagA
            = new FlagConstants(false);
    public final static FlagConstants flagB
            = new FlagConstants(false);
    public final static FlagConstants flagC
            = new FlagConstants(false);
    public final static FlagConstants flagD
            = new FlagConstants(false);
    public final static FlagConstants flagE
            = new FlagConstants(false);
    public final static FlagConstants flagF
            = new FlagConstants(false);
    public final static FlagConstants flagG
            = new FlagConstants(false);
    public final static FlagConstants flagH
            = new FlagConstants(false);
    public final static FlagConstants flagI
            = new FlagConstants(false);
    public final static FlagConstants flagJ
            = new FlagConstants(true);
    public final static FlagConstants flagK
            = new FlagConstants(true);
    public final static FlagConstants flagL
            = new FlagConstants(true);
    public final static FlagConstants flagM
            = new FlagConstants(false);
    public final static FlagConstants flagN
            = new FlagConstants(false);
    public final static FlagConstants flagO
            = new FlagConstants(false);
    public final static FlagConstants flagP
            = new FlagConstants(true);
    public final static FlagConstants flagQ
            = new FlagConstants(true);
    public final static FlagConstants flagR
            = new FlagConstants(true);

    /**
     * Creates a FlagBehavior.ForTrue or ForFalse according to z and keeps no reference to it, so
     * the constructed object stores nothing from the argument.
     */
    public FlagConstants(final boolean z) {
        if (z) {
            new FlagBehavior.ForTrue();
        } else {
            new FlagBehavior.ForFalse();
        }
    }


}
