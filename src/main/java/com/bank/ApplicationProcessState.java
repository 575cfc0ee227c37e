/*
 * Protobuf-style enum of process states in which each constant keeps the wire number that
 * getNumber returns, from 0 for APPLICATION_PROCESS_STATE_UNKNOWN up to 3 for
 * FOREGROUND_BACKGROUND.
 */
package com.bank;

public enum ApplicationProcessState implements com.google.protobuf.Internal.EnumLite {
    APPLICATION_PROCESS_STATE_UNKNOWN(0),
    FOREGROUND(1),
    BACKGROUND(2),
    FOREGROUND_BACKGROUND(3);

    public final int number;

    static {
        new Object() {};
    }

    ApplicationProcessState(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return number;
    }

    public static final class Holder {
        public static final Holder INSTANCE = new Holder();

        private Holder() {}
    }
}
