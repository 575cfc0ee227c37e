/*
 * Wraps a byte array as an ASN.1 primitive value. The value can be read as text, hashed, compared
 * and written through ProtoOutput. getString decodes the bytes as UTF-8 in one pass: a lead-byte
 * table and a transition table from Utf8Tables drive a small state machine, and the result goes
 * into a char buffer as UTF-16 units. Malformed input throws an exception, and toString simply
 * reuses getString.
 */
package com.bank;

import java.io.IOException;
import java.util.Arrays;

public abstract class BytesValue extends Asn1Primitive implements Asn1Value {

    /**
     * The constructor stores the caller's array without copying it, so later changes to that array
     * show through here.
     */
    public final byte[] bytes;

    public BytesValue(byte[] bArr) {
        this.bytes = bArr;
    }

    /** Decodes the bytes as UTF-8 with the lookup tables of {@link Utf8Tables}. */
    @Override
    public final String getString() {
        String defaultText = Strings.DEFAULT_TEXT;
        byte[] bytes = this.bytes;
        int length = bytes.length;
        // The buffer holds one char per input byte, and the bounds checks below treat running past
        // it as failure.
        char[] chars = new char[length];
        short[] firstByteTable = Utf8Tables.FIRST_BYTE;
        int in = 0;
        int out = 0;
        decode: while (in < length) {
            int next = in + 1;
            byte lead = bytes[in];
            if (lead < 0) {
                // A negative byte starts a multi-byte sequence, and its low seven bits pick a
                // table entry. The upper bits of that entry seed the code point, and its low byte
                // is the starting state.
                short entry = Utf8Tables.FIRST_BYTE[lead & 0x7f];
                int codePoint = entry >>> 8;
                byte state = (byte) entry;
                while (true) {
                    // A negative state ends the sequence. A state of -2 rejects it, and any other
                    // negative value means the code point is complete and is emitted.
                    if (state < 0) {
                        if (state == -2) {
                            break;
                        }
                        if (codePoint <= 65535) {
                            // A full buffer counts as failure rather than truncating the text.
                            if (out >= length) {
                                break;
                            }
                            chars[out] = (char) codePoint;
                            out++;
                        } else {
                            if (out >= length - 1) {
                                break;
                            }
                            int lowSurrogateIndex = out + 1;
                            // Code points above 0xFFFF become a surrogate pair. For U+1F600,
                            // 0x1F600 >>> 10 is 125, and 125 + 55232 gives 0xD83D; 0x1F600 & 0x3FF
                            // is 0x200, giving the low unit 0xDE00.
                            chars[out] = (char) ((codePoint >>> 10) + 55232);
                            out += 2;
                            chars[lowSurrogateIndex] = (char) (codePoint & 0x3ff | 0xdc00);
                        }
                        in = next;
                        continue decode;
                    }
                    // A sequence cut off by the end of the array breaks out and is reported as
                    // invalid.
                    if (next >= length) {
                        break;
                    }
                    byte continuation = bytes[next];
                    // Each continuation byte adds its low six bits to the code point. Its high
                    // nibble, added to the current state, picks the next state.
                    codePoint = codePoint << 6 | continuation & 0x3f;
                    state = Utf8Tables.TRANSITIONS[state + ((continuation & 0xff) >>> 4)];
                    next++;
                }
            } else if (out < length) {
                chars[out] = (char) lead;
                in = next;
                out++;
                continue;
            }
            // Every break from the inner loop lands here and marks the input invalid, and so does
            // a full buffer in the ASCII branch.
            out = -1;
            break;
        }
        if (out < 0) {
            throw new IllegalArgumentException("Invalid UTF-8 input");
        }
        return new String(chars, 0, out);
    }

    public final int hashCode() {
        return KeyUtils.hashBytes(this.bytes);
    }

    @Override
    public final boolean equalsMessage(Asn1Primitive asn1Primitive) {
        // Only the array contents are compared, so two different BytesValue subclasses with equal
        // bytes count as equal.
        if (!(asn1Primitive instanceof BytesValue)) {
            return false;
        }
        return Arrays.equals(this.bytes, ((BytesValue) asn1Primitive).bytes);
    }

    @Override
    public final void writeTo(ProtoOutput output, boolean flag) throws IOException {
        output.writeBytesField(12, flag, this.bytes);
    }

    @Override
    public final boolean isDeferred() {
        return false;
    }

    @Override
    public final int getSerializedSize(boolean flag) {
        return ProtoOutput.sizeOfVarintWithFlag(this.bytes.length, flag);
    }

    public final String toString() {
        return getString();
    }
}
