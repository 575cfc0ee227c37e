/*
 * Extracts ID3 tags carried in a transport stream and writes them as samples of one metadata
 * track. createTracks must run first, because it creates the output. packetStarted starts a new
 * sample only when flag bit 4 is set. consume gathers the 10-byte header and then streams the tag
 * bytes to the output. packetFinished commits the sample once the whole tag is written, and seek
 * drops any sample that is only partly read.
 */
package com.bank;

import android.util.Log;

import com.google.android.exoplayer2.Format;

public final class Id3Reader implements ElementaryStreamReader {
    public int bytesRead;
    /**
     * Holds the first 10 bytes of a tag, which can be split across several consume calls.
     */
    public final ParsableByteArray id3Header = new ParsableByteArray(10);
    public TrackOutput output;
    public int sampleSize;
    public long sampleTimeUs;
    public boolean writingSample;

    @Override
    public final void seek() {
        this.writingSample = false;
    }

    @Override
    public final void createTracks(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator) {
        idGenerator.generateNewId();
        idGenerator.maybeThrowUninitializedError();
        TrackOutput track = this.output = extractorOutput.track(idGenerator.trackId, 5);
        Format.Builder builder = new Format.Builder();
        idGenerator.maybeThrowUninitializedError();
        builder.id = idGenerator.formatId;
        builder.sampleMimeType = "application/id3";
        track.format(new Format(builder));
    }

    @Override
    public final void packetStarted(int flags, long timeUs) {
        if ((flags & 4) == 0) {
            return;
        }
        this.writingSample = true;
        this.sampleTimeUs = timeUs;
        this.sampleSize = 0;
        this.bytesRead = 0;
    }

    @Override
    public final void consume(ParsableByteArray parsableByteArray) {
        Assertions.checkStateNotNull(this.output);
        if (this.writingSample) {
            int bytesAvailable = parsableByteArray.bytesLeft();
            int headerBytesRead = this.bytesRead;
            // The header is copied without advancing the source position, so the same bytes are
            // also written out below and the sample includes its header.
            if (headerBytesRead < 10) {
                int min = Math.min(bytesAvailable, 10 - headerBytesRead);
                System.arraycopy(parsableByteArray.data, parsableByteArray.position, this.id3Header.data, this.bytesRead, min);
                if (this.bytesRead + min == 10) {
                    this.id3Header.setPosition(0);
                    // A valid tag starts with the bytes 'I', 'D', '3'
                    if (73 == this.id3Header.readUnsignedByte() && 68 == this.id3Header.readUnsignedByte() && 51 == this.id3Header.readUnsignedByte()) {
                        // Skips the two version bytes and the flags byte to reach the four-byte
                        // size field.
                        this.id3Header.skipBytes(3);
                        // The synchsafe size leaves out the 10-byte header, so 10 is added; for
                        // example, a body of 500 bytes gives a sample of 510.
                        this.sampleSize = this.id3Header.readSynchSafeInt() + 10;
                    } else {
                        Log.w("Id3Reader", "Discarding invalid ID3 tag");
                        this.writingSample = false;
                        return;
                    }
                }
            }
            // Stops at the end of the tag; any bytes in the packet after it are left unread.
            int bytesToWrite = Math.min(bytesAvailable, this.sampleSize - this.bytesRead);
            this.output.d(bytesToWrite, parsableByteArray);
            this.bytesRead += bytesToWrite;
        }
    }

    @Override
    public final void packetFinished() {
        int size;
        Assertions.checkStateNotNull(this.output);
        // A sample is committed only when exactly sampleSize bytes were written. Otherwise nothing
        // is emitted and writingSample stays set until the next packetStarted with bit 4 set, or
        // until seek.
        if (this.writingSample && (size = this.sampleSize) != 0 && this.bytesRead == size) {
            this.output.sampleMetadata(this.sampleTimeUs, 1, size, 0, null);
            this.writingSample = false;
        }
    }
}
