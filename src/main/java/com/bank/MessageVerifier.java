package com.bank;

/**
 * Checks a frame header read from a byte buffer against the stream metadata,
 * including the checksum byte that closes the header, and reports the number
 * decoded from the header.
 */
public final class MessageVerifier {

    private MessageVerifier() {
    }

    /** Mutable holder for the value decoded from the header, reported back to the caller. */
    public static final class ParsedValue {
        /**
         * Number decoded from the header; multiplied by the stream's maximum block
         * size unless the lowest bit of the sync half is set.
         */
        public long value;
    }

    // -----------------------------------------------------------------------
    //  Public API
    // -----------------------------------------------------------------------

    /**
     * Verifies a frame header and its checksum byte, and reports the decoded number
     * in {@code result.value}.
     *
     * @param data           buffer positioned at the start of the frame header
     * @param spec           stream metadata the header fields must match
     * @param expectedId     required value of the upper 16 bits of the header word
     * @param result         holder that receives the decoded number
     * @return {@code true} when all header checks and the checksum pass
     */
    public static boolean verify(ParsableByteArray data, StreamMetadata spec, int expectedId, ParsedValue result) {

        // Remember the header start for the checksum span; the first four bytes
        // are read as one 32-bit value and split into fields by bit shifts.
        int frameStart = data.position;
        // Reads four bytes and advances the buffer. On any false return the position is left past
        // the bytes read so far and is not restored.
        long word       = data.readUnsignedInt();
        long wordHi     = word >>> 16;

        // --- Sync check (upper 16 bits) ---------------------------------
        if (wordHi != expectedId) {
            return false;
        }

        // --- Lowest bit of the sync half ---------------------------------
        int lsbFlag = (int) (wordHi & 1L);               // 1 = decoded number used as is, 0 = scaled by block size
        // True when the lowest bit of the sync half is set. In that case the decoded number is
        // reported unscaled.
        boolean isComplement = (lsbFlag == 1L);

        // Header fields extracted at successive bit offsets from the same word.
        //   bits 8..11  → sample rate code
        //   bits 4..7   → channel assignment code
        //   bits 12..15 → block size code
        //   bits  1..3  → sample size code
        //   bit   0     → reserved bit (must be 0)
        int crcPresentFlag   = (int) ((word >> 8)  & 0xFL);
        int bitstreamId      = (int) ((word >> 4)  & 0xFL);
        int centerMixCode    = (int) ((word >> 12) & 0xFL);
        int surroundMixCode  = (int) ((word >> 1)  & 0x7L);
        boolean reservedDsur = ((word & 1L) == 1L);

        // --- channel assignment vs channel count -------------------------
        if (bitstreamId <= 7) {
            // codes up to 7: must equal channelCount − 1
            if (bitstreamId != spec.channelCount - 1) {
                return false;
            }
        } else if (bitstreamId <= 10) {
            // codes 8..10: count must be exactly 2
            if (spec.channelCount != 2) {
                return false;
            }
        } else {
            return false;
        }

        // --- sample size code: 0 or the stream's own code ----------------
        if (surroundMixCode != 0 && surroundMixCode != spec.sampleSizeCode) {
            return false;
        }

        // --- reserved bit must be clear ----------------------------------
        if (reservedDsur) {
            return false;
        }

        // --- decoded number ----------------------------------------------
        long frameSize;
        try {
            // A malformed variable-length number throws NumberFormatException. That rejects the
            // frame instead of propagating the exception.
            frameSize = data.readUtf8EncodedLong();
        } catch (NumberFormatException ex) {
            return false;
        }
        // Written before the remaining checks, so the holder is updated even when verify later
        // returns false. Example: decoded 3 with maxBlockSize 4096 reports 12288.
        result.value = isComplement ? frameSize : (frameSize * spec.maxBlockSize);

        // Codes 6 and 7 consume one or two more bytes. This call must therefore stay after the
        // decoded number and before the sample-rate bytes, because those bytes fall inside the
        // checksum span.
        int expectedSize = lengthFromCode(centerMixCode, data);
        if (expectedSize == -1 || expectedSize > spec.maxBlockSize) {
            return false;
        }

        // --- sample rate check (only when a code is present) --------------
        if (crcPresentFlag != 0) {
            boolean crcRefInvalid;
            // Codes 1 to 11 carry no extra bytes.
            if (crcPresentFlag <= 11) {
                // Code stands for itself: compare directly to the stream's code
                crcRefInvalid = (crcPresentFlag != spec.sampleRateCode);
            } else {
                int rawRef = spec.sampleRate;
                // Example: a byte of 44 means 44000.
                if (crcPresentFlag == 12) {
                    // one byte, scaled ×1000 → compare
                    crcRefInvalid = (data.readUnsignedByte() * 1000 != rawRef);
                } else { // 13 or 14
                    // The field is four bits wide, so only 15 reaches this rejection.
                    if (crcPresentFlag > 14) {
                        return false;   // unsupported code
                    }
                    boolean thousandRef = (crcPresentFlag == 14);
                    int scaled = data.readUnsignedShort();
                    // Code 14 counts in tens and code 13 is taken as is. Example: 4410 under code
                    // 14 means 44100.
                    crcRefInvalid = ((thousandRef ? scaled * 10 : scaled) != rawRef);
                }
            }
            if (crcRefInvalid) {
                return false;
            }
        }

        // --- checksum byte and verification over the header bytes ---------
        int crcRef = data.readUnsignedByte();
        // Points at the checksum byte just read, so the loop covers everything from frameStart up
        // to but not including it.
        int end = data.position - 1;
        byte[] bytes = data.data;
        int crc = 0;
        for (int index = frameStart; index < end; index++) {
            // & binds tighter than ^, so the byte is masked to 0..255 before the XOR.
            crc = CrcUtil.CRC8_TABLE[crc ^ bytes[index] & 0xff];
        }

        return crcRef == crc;
    }

    // -----------------------------------------------------------------------
    //  Internal helpers
    // -----------------------------------------------------------------------

    /**
     * Returns the block size for the block size code given in {@code bitstreamId};
     * some codes read the size from the buffer:
     * <ul>
     * <li>code 1: 192</li>
     * <li>codes 2–5: {@code 576 << (code - 2)}</li>
     * <li>code 6: next unsigned byte + 1</li>
     * <li>code 7: next unsigned 16-bit value + 1</li>
     * <li>codes 8–15: {@code 256 << (code - 8)}</li>
     * </ul>
     * Returns {@code -1} for any other code.
     */
    public static int lengthFromCode(int bitstreamId, ParsableByteArray data) {
        // Examples: code 4 gives 576 << 2 = 2304, code 15 gives 256 << 7 = 32768, and code 7 gives
        // up to 65536. Code 0 yields -1.
        switch (bitstreamId) {
            case 1:           return 192;
            case 2: case 3: case 4: case 5:
                              return 576 << (bitstreamId - 2);
            case 6:           return data.readUnsignedByte() + 1;
            case 7:           return data.readUnsignedShort() + 1;
            case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15:
                              return 256 << (bitstreamId - 8);
            default:          return -1;   // no size → reject
        }
    }
}
