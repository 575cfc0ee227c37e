/*
 * Reads FLAC audio carried in Ogg packets. readFrame walks the header packets, storing the stream
 * info and, when a seek table arrives, a FlacSeeker built from it; readTimestamp reports a length
 * for each audio packet. Both fields persist between calls until onReset is called with headerData
 * true. The seeker reaches the caller only at the first audio frame, with endPosition set as
 * createSeekMap requires.
 */
package com.bank;

import androidx.annotation.Nullable;

import java.util.Arrays;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;

public final class FlacReader extends StreamReader {
    @Nullable public FlacStreamMetadata streamInfo;
    @Nullable public FlacSeeker seeker;

    @Override
    public final long readTimestamp(ParsableByteArray data) {
        byte[] bytes = data.data;
        // An audio frame begins with a 0xFF sync byte, so any other packet yields -1.
        if (bytes[0] != -1) {
            return -1L;
        }
        int lengthFromCode = (bytes[2] & 255) >> 4;
        // The top four bits of byte 2 hold the block size code. For codes 6 and 7 the size follows
        // the header, so the four fixed bytes and the UTF-8 frame number are skipped first.
        if (lengthFromCode == 6 || lengthFromCode == 7) {
            data.skipBytes(4);
            data.readUtf8EncodedLong();
        }
        int length = MessageVerifier.lengthFromCode(lengthFromCode, data);
        data.setPosition(0);
        return length;
    }

    @Override
    @EnsuresNonNullIf(expression = "#3.format", result = false)
    public final boolean readFrame(ParsableByteArray data, long position, StreamReader.SetupData setupData) {
        byte[] bytes = data.data;
        FlacStreamMetadata streamMetadata = this.streamInfo;
        // After a reset the first packet is always taken as the stream info header, and returning
        // true asks for more header packets.
        if (streamMetadata == null) {
            FlacStreamMetadata parsedMetadata = new FlacStreamMetadata(bytes, 17);
            this.streamInfo = parsedMetadata;
            setupData.format = parsedMetadata.getFormat(Arrays.copyOfRange(bytes, 9, data.limit), null);
            return true;
        } else if ((bytes[0] & Byte.MAX_VALUE) == 3) {
            FlacStreamMetadata.SeekTable seekTable = FlacMetadataReader.readSeekTableMetadataBlock(data);
            FlacStreamMetadata updatedMetadata = new FlacStreamMetadata(streamMetadata.minBlockSizeSamples,
                    streamMetadata.maxBlockSizeSamples, streamMetadata.minFrameSize, streamMetadata.maxFrameSize,
                    streamMetadata.sampleRate, streamMetadata.channels, streamMetadata.bitsPerSample,
                    streamMetadata.totalSamples, seekTable, streamMetadata.metadata);
            this.streamInfo = updatedMetadata;
            FlacSeeker flacSeeker = new FlacSeeker();
            flacSeeker.streamInfo = updatedMetadata;
            flacSeeker.seekTable = seekTable;
            flacSeeker.endPosition = -1L;
            flacSeeker.seekPosition = -1L;
            this.seeker = flacSeeker;
            return true;
        } else {
            if (bytes[0] == -1) {
                FlacSeeker currentSeeker = this.seeker;
                if (currentSeeker != null) {
                    currentSeeker.endPosition = position;
                    setupData.oggSeeker = currentSeeker;
                }
                // Throws NullPointerException if no format was set, so a return of false
                // guarantees that setupData.format is non-null.
                setupData.format.getClass();
                return false;
            }
            return true;
        }
    }

    @Override
    public final void onReset(boolean headerData) {
        super.onReset(headerData);
        if (headerData) {
            this.streamInfo = null;
            this.seeker = null;
        }
    }

    public static final class FlacSeeker implements OggSeeker {
        public FlacStreamMetadata streamInfo;
        public FlacStreamMetadata.SeekTable seekTable;
        public long endPosition;
        public long seekPosition;

        @Override
        public final SeekMap createSeekMap() {
            // Throws until readFrame has reached the first audio frame and set endPosition.
            Assertions.checkState(endPosition != -1L);
            return new FlacSeekTableSeekMap(this.streamInfo, this.endPosition);
        }

        @Override
        public final long getNextPosition(ExtractorInput input) {
            long pendingPosition = this.seekPosition;
            if (pendingPosition < 0) {
                return -1L;
            }
            // For a seekPosition of 4096 this returns -4098. The offset of two keeps every result
            // below -1, which is the value for nothing pending, and the pending seek is consumed.
            long result = -(pendingPosition + 2);
            this.seekPosition = -1L;
            return result;
        }

        @Override
        public final void seekToPosition(long targetGranule) {
            long[] sampleNumbers = this.seekTable.pointSampleNumbers;
            this.seekPosition = sampleNumbers[PlaybackConstants.binarySearchFloor(sampleNumbers, targetGranule, true)];
        }
    }
}
