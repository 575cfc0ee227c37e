/*
 * Scans consecutive ID3 tags at the current position of a peekable input. The first tag is read in
 * full and decoded into Metadata; later tags are only skipped. When the scan ends, the peek
 * position is left just past all the tags found, and the result is null if none was found.
 */
package com.bank;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.metadata.Metadata;

import java.io.EOFException;
import java.io.IOException;

public final class Id3MetadataReader {
    /**
     * Holds one 10-byte tag header; its array is reused for every tag.
     */
    public final ByteParser scratch;

    @Nullable
    public final Metadata readMetadata(PeekableInput input, @Nullable Id3TagDecoder.FrameFilter frameFilter) throws IOException {
        ByteParser scratch = this.scratch;
        Metadata metadata = null;
        int peekedLength = 0;
        while (true) {
            try {
                // Fewer than 10 bytes left ends the scan without error.
                input.peekFully(scratch.data, 0, 10, false);
            } catch (EOFException e) {
                break;
            }
            scratch.setPosition(0);
            // Stop at the first header that is not an "ID3" tag
            if (scratch.readUnsignedInt24() != 4801587) {
                break;
            }
            // Skips the two version bytes and one flags byte of the ID3 header.
            scratch.skipBytes(3);
            // The ID3 size field uses seven bits per byte, so it is read as a synchsafe integer.
            int tagLength = scratch.readSynchsafeInt();
            // The size excludes the 10-byte header; a tag size of 1000 means 1010 bytes in all.
            int totalLength = tagLength + 10;
            // The header already in scratch is copied to the start of the buffer so the decoder
            // gets the whole tag.
            if (metadata == null) {
                byte[] tagData = new byte[totalLength];
                System.arraycopy(scratch.data, 0, tagData, 0, 10);
                input.peekFully(tagData, 10, tagLength, false);
                metadata = new Id3TagDecoder(frameFilter).decode(totalLength, tagData);
            } else {
                // Later tags are skipped without decoding, but their length still counts toward
                // peekedLength.
                input.advancePeekPosition(tagLength, false);
            }
            peekedLength += totalLength;
        }
        // Rewinds the peek position, then advances over every tag found, so the caller's next peek
        // starts after them.
        input.peekPosition = 0;
        input.advancePeekPosition(peekedLength, false);
        return metadata;
    }

    public Id3MetadataReader() {
        this.scratch = new ByteParser(10);
    }
}
