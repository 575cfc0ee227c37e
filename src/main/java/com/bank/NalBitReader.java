/*
 * Reads bit fields and Exp-Golomb codes from a NAL unit byte range, skipping emulation prevention
 * bytes so callers see only payload bits. State is a byte position plus a bit offset within that
 * byte, read most significant bit first. Every move ends with checkBounds, while hasMoreRbspData
 * and canSkipBits look ahead without moving.
 */
package com.bank;

import com.google.android.exoplayer2.util.Assertions;

public final class NalBitReader {
    public byte[] data;
    public int bytePos;
    public int limit;
    public int bitPos;

    public NalBitReader(byte[] data, int offset, int limit) {
        this.data = data;
        this.bytePos = offset;
        this.limit = limit;
        this.bitPos = 0;
        this.checkBounds();
    }

    public final void checkBounds() {
        // The position may sit exactly at limit only when no bits of that byte have been consumed.
        boolean valid = this.bytePos >= 0 && (this.bytePos < this.limit || this.bytePos == this.limit && this.bitPos == 0);
        Assertions.checkState(valid);
    }

    public final boolean canSkipBits(int bits) {
        int pos = this.bytePos;
        int byteCount = bits / 8;
        int endPos = pos + byteCount;
        // Example: bitPos 5 and bits 10 give byteCount 1 and endBit 7, so the end stays in the
        // next byte. Bits 12 give endBit 9, which becomes one more byte and bit 1.
        int endBit = this.bitPos + bits - byteCount * 8;
        if (endBit > 7) {
            ++endPos;
            endBit -= 8;
        }
        // Each escape byte in the covered range moves the end one byte further
        while (++pos <= endPos && endPos < this.limit) {
            if (this.isEscapeAt(pos)) {
                ++endPos;
                pos += 2;
            }
        }
        return endPos < this.limit || endPos == this.limit && endBit == 0;
    }

    public final boolean hasMoreRbspData() {
        int savedPos = this.bytePos;
        int savedBit = this.bitPos;
        int leadingZeros = 0;
        // Counts the zero prefix of the next Exp-Golomb code, then rewinds; a full code needs
        // twice that many bits plus one.
        while (this.bytePos < this.limit && !this.readBit()) {
            ++leadingZeros;
        }
        boolean atEnd = this.bytePos == this.limit;
        this.bytePos = savedPos;
        this.bitPos = savedBit;
        return !atEnd && this.canSkipBits(leadingZeros * 2 + 1);
    }

    public final boolean readBit() {
        // 128 >> bitPos masks the current bit, so bitPos 0 is the top bit.
        boolean set = (this.data[this.bytePos] & 128 >> this.bitPos) != 0;
        this.advanceBit();
        return set;
    }

    public final int readBits(int count) {
        this.bitPos += count;
        int result = 0;
        // Example: count 3 at bitPos 6 makes bitPos 9, so the two low bits of the current byte
        // shift left one place and the top bit of the next byte fills the last slot.
        while (this.bitPos > 8) {
            this.bitPos -= 8;
            result |= (this.data[this.bytePos] & 0xFF) << this.bitPos;
            this.bytePos += this.isEscapeAt(this.bytePos + 1) ? 2 : 1;
        }
        // Masks the combined bits down to the low count bits.
        int value = -1 >>> (32 - count) & (result | (this.data[this.bytePos] & 0xFF) >> 8 - this.bitPos);
        if (this.bitPos == 8) {
            this.bitPos = 0;
            this.bytePos += this.isEscapeAt(this.bytePos + 1) ? 2 : 1;
        }
        this.checkBounds();
        return value;
    }

    public final int readUnsignedExpGolomb() {
        int leadingZeros = 0;
        while (!this.readBit()) {
            ++leadingZeros;
        }
        int suffix = 0;
        if (leadingZeros > 0) {
            suffix = this.readBits(leadingZeros);
        }
        // Example: bits 00101 give two zeros and suffix 01, so the value is 1 + 3 = 4.
        return suffix + ((1 << leadingZeros) - 1);
    }

    public final int readSignedExpGolomb() {
        int code = this.readUnsignedExpGolomb();
        // Maps codes 1, 2, 3, 4 to 1, -1, 2, -2; code 0 stays 0.
        int sign = code % 2 == 0 ? -1 : 1;
        return (code + 1) / 2 * sign;
    }

    // An emulation prevention byte: 0x03 after two zero bytes
    public final boolean isEscapeAt(int pos) {
        return 2 <= pos && pos < this.limit && this.data[pos] == 3 && this.data[pos - 2] == 0 && this.data[pos - 1] == 0;
    }

    public final void advanceBit() {
        ++this.bitPos;
        if (this.bitPos == 8) {
            this.bitPos = 0;
            int pos = this.bytePos;
            // Crossing a byte boundary also steps over an escape byte that follows.
            this.bytePos = pos + (this.isEscapeAt(pos + 1) ? 2 : 1);
        }
        this.checkBounds();
    }

    public final void skipBits(int bits) {
        int pos = this.bytePos;
        int byteCount = bits / 8;
        this.bytePos = pos + byteCount;
        this.bitPos += bits - byteCount * 8;
        if (this.bitPos > 7) {
            ++this.bytePos;
            this.bitPos -= 8;
        }
        // Each escape byte in the skipped range pushes the end one byte further, matching what
        // canSkipBits predicts.
        while (++pos <= this.bytePos) {
            if (this.isEscapeAt(pos)) {
                ++this.bytePos;
                pos += 2;
            }
        }
        this.checkBounds();
    }
}
