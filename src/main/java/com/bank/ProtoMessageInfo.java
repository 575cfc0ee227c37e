/*
 * Wraps a protobuf default instance with an info string and an object array, decoding a flags word
 * from the start of info; bit 0 selects proto2 over proto3 and bit 1 marks message-set wire
 * format.
 */
package com.bank;

public final class ProtoMessageInfo implements vQ0 {
    public final com.google.crypto.tink.shaded.protobuf.x defaultInstance;

    public final String info;

    public final int flags;

    public final Object[] objects;

    public ProtoMessageInfo(com.google.crypto.tink.shaded.protobuf.x defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        // flags are packed into the leading chars, 13 bits per char while the char is >= 0xd800
        char charAt = info.charAt(0);
        // A first char below 0xd800 is the whole flags value; info must be non-empty, and a run of
        // chars at or above 0xd800 must end in a lower one, or charAt throws.
        if (charAt < '\ud800') {
            this.flags = charAt;
            return;
        }
        int c = charAt & 8191;
        int i = 13;
        int i2 = 1;
        while (true) {
            int i3 = i2 + 1;
            char charAt2 = info.charAt(i2);
            if (charAt2 < '\ud800') {
                // E.g. chars 0xd801 then 0x0002: c = 0x1801, and flags = 2 << 13 | 0x1801 =
                // 0x5801.
                this.flags = (charAt2 << i) | c;
                return;
            }
            c |= (charAt2 & 8191) << i;
            i += 13;
            i2 = i3;
        }
    }

    public final Object[] getObjects() {
        return this.objects;
    }

    public final String getInfo() {
        return this.info;
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.x getDefaultInstance() {
        return this.defaultInstance;
    }

    @Override
    public final Lc1 getSyntax() {
        return (this.flags & 1) == 1 ? Lc1.PROTO2 : Lc1.PROTO3;
    }

    @Override
    public final boolean isMessageSetWireFormat() {
        return (this.flags & 2) == 2;
    }
}
