/*
 * Turns an in-band emsg event body into ExoPlayer metadata. decode wraps the buffer's backing
 * array, up to its limit, in a ByteReader. readEventMessage then reads the header fields in a
 * fixed order and copies the remaining bytes as the message payload.
 */
package com.bank;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

/**
 * Decodes Metadata from MPEG-DASH in-band 'emsg' events.
 */
public final class EmsgMetadataDecoder extends MetadataDecoderBase {
    /**
     * @param data emsg metadata body.
     * @return a emsg structure from parse bytes.
     */
    public static EventMessage readEventMessage(ByteReader data) {
        // The order is fixed: two strings, then two longs. If either string comes back null,
        // requireNonNull throws NullPointerException.
        String schemeIdUri = Objects.requireNonNull(data.readString());
        String value = Objects.requireNonNull(data.readString());
        long timescale = data.readLong();
        long presentationTimeUs = data.readLong();

        // Every byte from the current position up to the limit becomes the payload, so the reads
        // above must leave the position just past the header.
        byte[] messageData = Arrays.copyOfRange(data.data, data.position, data.limit);
        return new EventMessage(schemeIdUri, value, timescale, presentationTimeUs, messageData);
    }

    @Override
    public final Metadata decode(MetadataInput inputBuffer, ByteBuffer buffer) {
        return new Metadata(readEventMessage(new ByteReader(buffer.array(), buffer.limit())));
    }
}
