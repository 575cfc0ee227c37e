/*
 * Kinds of member override, each carrying a fixed number from 0 to 3 that getNumber exposes.
 */
package com.bank;

public enum OverrideKind implements ProtoEnums.Numbered {
    DECLARATION(0),
    FAKE_OVERRIDE(1),
    DELEGATION(2),
    SYNTHESIZED(3);
    
    public final int number;

    static {
        new Object() {
        };
    }

    private OverrideKind(int i) {
        this.number = i;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
