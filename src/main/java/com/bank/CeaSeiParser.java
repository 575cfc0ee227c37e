/*
 * Extracts closed-caption bytes from an SEI payload and passes them to caption outputs.
 * consumeSeiMessages reads each message's type and size, then jumps past its payload. Only type 4
 * messages of at least 8 bytes whose country, provider and user-data codes match the accepted
 * values go to consumeCaptionData, which copies the caption block to every output. Both methods
 * move the shared ByteParser position.
 */
package com.bank;

import android.util.Log;

public final class CeaSeiParser {
    private CeaSeiParser() {
    }

    public static void consumeSeiMessages(long presentationTimeUs, ByteParser data, CaptionOutput[] outputs) {
        // A message needs at least two bytes for its type and size, so a single trailing byte ends
        // the loop.
        while (data.bytesLeft() > 1) {
            int payloadType = 0;
            int typeByte;
            // Type and size are each a sum of bytes in which 255 means another byte follows, so
            // 255 then 10 gives 265.
            do {
                if (data.bytesLeft() == 0) {
                    payloadType = -1;
                    break;
                }
                typeByte = data.readUnsignedByte();
                payloadType += typeByte;
            } while (typeByte == 255);
            int payloadSize = 0;
            int sizeByte;
            do {
                if (data.bytesLeft() == 0) {
                    payloadSize = -1;
                    break;
                }
                sizeByte = data.readUnsignedByte();
                payloadSize += sizeByte;
            } while (sizeByte == 255);
            // This is taken before the payload is read, so any unread tail of the payload is
            // skipped whatever the branch below consumes.
            int nextPosition = data.position + payloadSize;
            if (payloadSize != -1 && payloadSize <= data.bytesLeft()) {
                if (payloadType == 4 && payloadSize >= 8) {
                    int countryCode = data.readUnsignedByte();
                    int providerCode = data.readUnsignedShort();
                    int userIdentifier = providerCode == 49 ? data.readInt() : 0;
                    int userDataTypeCode = data.readUnsignedByte();
                    if (providerCode == 47) {
                        data.skipBytes(1);
                    }
                    boolean isCaption = countryCode == 181 && (providerCode == 49 || providerCode == 47) && userDataTypeCode == 3;
                    if (providerCode == 49) {
                        // "GA94"
                        isCaption &= userIdentifier == 1195456820;
                    }
                    if (isCaption) {
                        consumeCaptionData(presentationTimeUs, data, outputs);
                    }
                }
            } else {
                Log.w("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
                nextPosition = data.limit;
            }
            data.setPosition(nextPosition);
        }
    }

    public static void consumeCaptionData(long presentationTimeUs, ByteParser data, CaptionOutput[] outputs) {
        int flags = data.readUnsignedByte();
        if ((flags & 64) != 0) {
            data.skipBytes(1);
            // The low five bits count three-byte caption packets: flags 74 has bit 64 set, and 74
            // & 31 = 10, giving 30 bytes.
            int sampleLength = (flags & 31) * 3;
            int sampleStartPosition = data.position;
            for (CaptionOutput output : outputs) {
                // Rewinding to the start lets every output read the same caption bytes.
                data.setPosition(sampleStartPosition);
                output.writeData(sampleLength, data);
                output.writeMetadata(presentationTimeUs, 1, sampleLength, 0, null);
            }
        }
    }
}
