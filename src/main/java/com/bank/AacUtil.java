/*
 * Reads and writes the AAC AudioSpecificConfig bit layout. parseAudioSpecificConfig pulls fields
 * from a BitReader in stream order. It calls readSampleRate for each sample-rate field and uses
 * the two tables to turn indexes into rates and channel counts, returning the result as an
 * AudioConfig. buildAudioSpecificConfig goes the other way and packs three fields into two bytes.
 * The class holds no state and cannot be instantiated.
 */
package com.bank;

import android.util.Log;

import com.google.android.exoplayer2.ParserException;

public final class AacUtil {
    /**
     * Indexed by the 4-bit sample rate index, but only indexes 0 to 12 have entries, so
     * readSampleRate must reject 13 and 14 before looking up a rate.
     */
    public static final int[] SAMPLE_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
    /**
     * Indexed by the 4-bit channel configuration, so every value from 0 to 15 is in range; -1
     * marks a configuration that is rejected, and index 7 gives 8 channels.
     */
    public static final int[] CHANNEL_COUNTS = {0, 1, 2, 3, 4, 5, 6, 8, -1, -1, -1, 7, 8, 24, 8, -1};

    public static byte[] buildAudioSpecificConfig(int audioObjectType, int sampleRateIndex, int channelConfig) {
        // Packs 5 bits of object type, then 4 bits of rate index, then 4 bits of channel config
        // into 16 bits, leaving the last 3 bits zero; type 2, index 4 and config 2 give the bytes
        // 0x12 and 0x10, with the low bit of the index in the top bit of the second byte.
        return new byte[]{(byte) (((sampleRateIndex >> 1) & 7) | ((audioObjectType << 3) & 248)), (byte) (((sampleRateIndex << 7) & 128) | ((channelConfig << 3) & 120))};
    }

    public static int getTypeValue(int audioObjectType) {
        if (audioObjectType == 2) {
            return 10;
        }
        if (audioObjectType == 5) {
            return 11;
        }
        if (audioObjectType == 29) {
            return 12;
        }
        if (audioObjectType == 42) {
            return 16;
        }
        if (audioObjectType == 22) {
            return 1073741824;
        }
        if (audioObjectType == 23) {
            return 15;
        }
        // Any type not matched above, including 1, yields 0.
        return 0;
    }

    public static int readSampleRate(BitReader bitReader) throws ParserException {
        int index = bitReader.readBits(4);
        // Index 15 is an escape: the rate follows as a literal 24-bit value instead of a table
        // index.
        if (index == 15) {
            return bitReader.readBits(24);
        }
        // Indexes 13 and 14 have no table entry, so they fail here rather than overrunning
        // SAMPLE_RATES.
        if (index >= 13) {
            throw new ParserException();
        }
        return SAMPLE_RATES[index];
    }

    public static AudioConfig parseAudioSpecificConfig(BitReader bitReader, boolean forceReadToEnd) throws ParserException {
        int audioObjectType = bitReader.readBits(5);
        // A 5-bit value of 31 escapes to 6 more bits plus 32, so escaped types run from 32 to 95;
        // type 42 arrives as 31 followed by 10.
        if (audioObjectType == 31) {
            audioObjectType = bitReader.readBits(6) + 32;
        }
        int sampleRate = readSampleRate(bitReader);
        int channelConfig = bitReader.readBits(4);
        // Built from the type read first, so the codec string keeps that value even when the
        // branch below replaces audioObjectType with the extension's type.
        String codecs = Texts.concat(audioObjectType, "mp4a.40.");
        if (audioObjectType == 5 || audioObjectType == 29) {
            // Extension object types carry a second sample rate and object type
            sampleRate = readSampleRate(bitReader);
            int extensionType = bitReader.readBits(5);
            // The extension type uses the same 31 escape; when it is 22, a fresh 4-bit channel
            // config follows and overrides the one read earlier.
            audioObjectType = extensionType == 31 ? bitReader.readBits(6) + 32 : extensionType;
            if (audioObjectType == 22) {
                channelConfig = bitReader.readBits(4);
            }
        }
        // Without forceReadToEnd, the remaining fields are left unread and the result uses only
        // the values gathered so far.
        if (forceReadToEnd) {
            // Only types 1 to 4, 6, 7, 17 and 19 to 23 pass; any other type fails before any
            // further bits are read.
            if (audioObjectType != 1 && audioObjectType != 2 && audioObjectType != 3 && audioObjectType != 4
                    && audioObjectType != 6 && audioObjectType != 7 && audioObjectType != 17) {
                switch (audioObjectType) {
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                    case 23:
                        break;
                    default:
                        throw new ParserException(Texts.concat(audioObjectType, "Unsupported audio object type: "));
                }
            }
            // These three single bits must be read in stream order; when the second one is set, 14
            // more bits follow and are skipped.
            if (bitReader.readBit()) {
                Log.w("", "Unexpected frameLengthFlag = 1");
            }
            if (bitReader.readBit()) {
                bitReader.skipBits(14);
            }
            boolean extensionFlag = bitReader.readBit();
            // Channel config 0 is refused only in this full-read path; otherwise it maps to a
            // channel count of 0 below.
            if (channelConfig == 0) {
                throw new UnsupportedOperationException();
            }
            if (audioObjectType == 6 || audioObjectType == 20) {
                bitReader.skipBits(3);
            }
            // The skip sizes depend on the type and must match the stream layout exactly, or every
            // later read is shifted.
            if (extensionFlag) {
                if (audioObjectType == 22) {
                    bitReader.skipBits(16);
                }
                if (audioObjectType == 17 || audioObjectType == 19 || audioObjectType == 20 || audioObjectType == 23) {
                    bitReader.skipBits(3);
                }
                bitReader.skipBits(1);
            }
            switch (audioObjectType) {
                case 17:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23: {
                    // Only these types carry a 2-bit epConfig; values 0 and 1 are accepted, and 2
                    // or 3 fail.
                    int epConfig = bitReader.readBits(2);
                    if (epConfig == 2 || epConfig == 3) {
                        throw new ParserException(Texts.concat(epConfig, "Unsupported epConfig: "));
                    }
                    break;
                }
                default:
                    break;
            }
        }
        // channelConfig comes from 4 bits, so the index is always in range; configs 8, 9, 10 and
        // 15 map to -1 and fail here.
        int channelCount = CHANNEL_COUNTS[channelConfig];
        if (channelCount == -1) {
            throw new ParserException();
        }
        return new AudioConfig(sampleRate, channelCount, codecs);
    }

    /**
     * Immutable result of parseAudioSpecificConfig: the sample rate, the channel count looked up
     * in the table, and the codec string.
     */
    public static final class AudioConfig {
        public final int channelCount;
        public final String codecs;
        public final int sampleRate;

        public AudioConfig(int sampleRate, int channelCount, String codecs) {
            this.sampleRate = sampleRate;
            this.channelCount = channelCount;
            this.codecs = codecs;
        }
    }

    private AacUtil() {
    }
}
