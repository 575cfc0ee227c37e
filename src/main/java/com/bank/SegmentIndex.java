/*
 * Describes where media segments lie in time and where to fetch them. The base holds an optional
 * initialization range, a timescale and a presentation offset. SingleSegmentIndex covers one
 * segment. MultiSegmentIndex maps segment numbers to microsecond start times and durations, either
 * from an explicit list of time ranges or from a fixed segment duration, and maps a time back to a
 * segment number. TemplateSegmentIndex builds segment URLs from templates, while ListSegmentIndex
 * returns them from a fixed list.
 */
package com.bank;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.exoplayer2.Format;

import java.util.List;

public abstract class SegmentIndex {

    @Nullable
    public final UriRange initialization;

    /**
     * In timescale units; getSegmentTimeUs subtracts it from timeline start times.
     */
    public final long presentationTimeOffset;
    /**
     * Ticks per second; values are turned into microseconds by multiplying by 1,000,000 and
     * dividing by this.
     */
    public final long timescale;

    /**
     * A start time and duration in timescale units.
     */
    public static final class TimeRange {
        public final long duration;
        public final long start;

        public TimeRange(long start, long duration) {
            this.start = start;
            this.duration = duration;
        }

        @Override
        public final boolean equals(@Nullable Object obj) {
            boolean result = true;
            if (this == obj) {
                return true;
            }
            if (obj == null || TimeRange.class != obj.getClass()) {
                return false;
            }
            TimeRange timeRange = (TimeRange) obj;
            long otherStart = timeRange.start;
            long thisStart = this.start;
            if (thisStart != otherStart || this.duration != timeRange.duration) {
                result = false;
            }
            return result;
        }

        @Override
        public final int hashCode() {
            // Truncates both longs to int; equal ranges still hash equally, as equals requires.
            return (((int) this.start) * 31) + ((int) this.duration);
        }
    }

    public static class SingleSegmentIndex extends SegmentIndex {
        public final long segmentDuration;
        public final long startNumber;

        public SingleSegmentIndex(@Nullable UriRange initialization, long timescale, long presentationTimeOffset, long startNumber, long segmentDuration) {
            super(initialization, timescale, presentationTimeOffset);
            this.startNumber = startNumber;
            this.segmentDuration = segmentDuration;
        }

        /**
         * No initialization range, timescale 1 and every other value 0.
         */
        public SingleSegmentIndex() {
            this(null, 1L, 0L, 0L, 0L);
        }
    }

    /**
     * Segments are numbered from startNumber; the timeline index of segment n is n minus
     * startNumber.
     */
    public abstract static class MultiSegmentIndex extends SegmentIndex {
        public final long availabilityTimeOffsetUs;

        @VisibleForTesting
        public final long segmentOffset;

        /**
         * When non-null, each entry gives one segment's timing and the list length is the segment
         * count.
         */
        @Nullable
        public final List<TimeRange> segmentTimeline;
        public final long startNumber;
        public final long segmentDuration;
        public final long timeShiftBufferDepthUs;

        public MultiSegmentIndex(@Nullable UriRange initialization, long timescale, long presentationTimeOffset, long startNumber, long segmentDuration, @Nullable List<TimeRange> segmentTimeline, long segmentOffset, long timeShiftBufferDepthUs, long availabilityTimeOffsetUs) {
            super(initialization, timescale, presentationTimeOffset);
            this.startNumber = startNumber;
            this.segmentDuration = segmentDuration;
            this.segmentTimeline = segmentTimeline;
            this.segmentOffset = segmentOffset;
            this.timeShiftBufferDepthUs = timeShiftBufferDepthUs;
            this.availabilityTimeOffsetUs = availabilityTimeOffsetUs;
        }

        /**
         * With a known count, or with timeShiftBufferDepthUs equal to the sentinel
         * -9223372036854775807, this is startNumber. Otherwise it is the segment at nowUs minus
         * availabilityTimeOffsetUs minus the depth, but never below startNumber. Example: now at
         * 100 s, offset 0 and depth 30 s give the segment at 70 s.
         */
        public final long getStartSegmentNum(long periodDurationUs, long nowUs) {
            long segmentCount = getSegmentCount(periodDurationUs);
            long first = this.startNumber;
            if (segmentCount != -1 || this.timeShiftBufferDepthUs == -9223372036854775807L) {
                return first;
            }
            return Math.max(first, getSegmentNumAtTime((nowUs - this.availabilityTimeOffsetUs) - this.timeShiftBufferDepthUs, periodDurationUs));
        }

        public abstract int getSegmentCount(long periodDurationUs);

        /**
         * Example for a timeline: timescale 90000 and duration 180000 give 2,000,000 µs.
         */
        public final long getSegmentDurationUs(long segmentNum, long periodDurationUs) {
            long scale = this.timescale;
            long first = this.startNumber;
            List<TimeRange> list = this.segmentTimeline;
            if (list != null) {
                return (1000000 * list.get((int) (segmentNum - first)).duration) / scale;
            }
            int segmentCount = getSegmentCount(periodDurationUs);
            // With a known count, the last segment gets whatever remains of the period. Example:
            // period 10 s, 4 s segments, count 3; the last one starts at 8 s and lasts 2 s. Every
            // other segment gets the fixed duration.
            return (segmentCount == -1 || segmentNum != (first + ((long) segmentCount)) - 1) ? (this.segmentDuration * 1000000) / scale : periodDurationUs - getSegmentTimeUs(segmentNum);
        }

        /**
         * A count of zero returns startNumber. Without a timeline the number comes from division
         * and is clamped. With a timeline the search below finds an exact start match, or else the
         * last segment starting before timeUs.
         */
        public final long getSegmentNumAtTime(long timeUs, long periodDurationUs) {
            long segmentCount = getSegmentCount(periodDurationUs);
            long first = this.startNumber;
            if (segmentCount == 0) {
                return first;
            }
            if (this.segmentTimeline == null) {
                // Example: 4 s segments, first 1 and time 9 s give 1 + 2 = 3.
                long segmentNum = first + (timeUs / ((this.segmentDuration * 1000000) / this.timescale));
                if (segmentNum < first) {
                    return first;
                }
                // A count of -1 means no upper bound; otherwise the result is clamped to the last
                // segment.
                return segmentCount == -1 ? segmentNum : Math.min(segmentNum, (first + segmentCount) - 1);
            }
            // Binary search over the explicit timeline
            long high = (first + segmentCount) - 1;
            long low = first;
            while (low <= high) {
                long mid = ((high - low) / 2) + low;
                long segmentTimeUs = getSegmentTimeUs(mid);
                if (segmentTimeUs < timeUs) {
                    low = mid + 1;
                } else {
                    if (segmentTimeUs <= timeUs) {
                        return mid;
                    }
                    high = mid - 1;
                }
            }
            // If the loop ends with low still at first, timeUs precedes every start, so the first
            // segment is returned. Otherwise high is the last segment starting before timeUs.
            // Example: starts at 0, 4 and 8 s with a time of 5 s give the segment starting at 4 s.
            if (low != first) {
                return high;
            }
            return low;
        }

        public final long getSegmentTimeUs(long segmentNum) {
            long time;
            long first = this.startNumber;
            List<TimeRange> list = this.segmentTimeline;
            if (list != null) {
                time = list.get((int) (segmentNum - first)).start - this.presentationTimeOffset;
            } else {
                // The fixed-duration path does not subtract presentationTimeOffset.
                time = (segmentNum - first) * this.segmentDuration;
            }
            // Converts timescale units to microseconds, for example 180000 at timescale 90000 to
            // 2,000,000 µs.
            return PlaybackConstants.scaleLargeTimestamp(time, 1000000L, this.timescale);
        }

        public abstract UriRange getSegmentUrl(MediaRepresentation.MultiSegment representation, long segmentNum);

        /**
         * True when a timeline is present; ListSegmentIndex returns true in all cases.
         */
        public boolean isExplicit() {
            return this.segmentTimeline != null;
        }
    }

    public static final class TemplateSegmentIndex extends MultiSegmentIndex {
        /**
         * -1 when no last number is given; getSegmentCount then falls back to the timeline or the
         * period.
         */
        public final long endNumber;

        @Nullable
        public final SegmentUrlTemplate initializationTemplate;

        @Nullable
        public final SegmentUrlTemplate mediaTemplate;

        public TemplateSegmentIndex(UriRange initialization, long timescale, long presentationTimeOffset, long startNumber, long endNumber, long segmentDuration, @Nullable List<TimeRange> segmentTimeline, long segmentOffset, @Nullable SegmentUrlTemplate initializationTemplate, @Nullable SegmentUrlTemplate mediaTemplate, long timeShiftBufferDepthUs, long availabilityTimeOffsetUs) {
            super(initialization, timescale, presentationTimeOffset, startNumber, segmentDuration, segmentTimeline, segmentOffset, timeShiftBufferDepthUs, availabilityTimeOffsetUs);
            this.initializationTemplate = initializationTemplate;
            this.mediaTemplate = mediaTemplate;
            this.endNumber = endNumber;
        }

        @Override
        @Nullable
        public final UriRange getInitialization(MediaRepresentation representation) {
            // Without a template, the fixed range from the constructor is used.
            SegmentUrlTemplate template = this.initializationTemplate;
            if (template == null) {
                return this.initialization;
            }
            Format format = representation.format;
            String id = format.a;
            int bitrate = format.j;
            // Built for segment number 0 at time 0 using the representation's format.
            return new UriRange(0L, -1L, template.buildUri(0L, 0L, bitrate, id));
        }

        /**
         * Uses the timeline size first, then the inclusive end number (5 to 9 gives 5), then the
         * period. For the period it divides by the segment duration and rounds up: 10 s with 4 s
         * segments gives (10 + 4 - 1) / 4 = 3. If none of these is known it returns -1.
         */
        @Override
        public final int getSegmentCount(long periodDurationUs) {
            List<TimeRange> list = this.segmentTimeline;
            if (list != null) {
                return list.size();
            }
            long last = this.endNumber;
            if (last != -1) {
                return (int) ((last - this.startNumber) + 1);
            }
            if (periodDurationUs != -9223372036854775807L) {
                long segmentDurationUs = (this.segmentDuration * 1000000) / this.timescale;
                int sdkInt = PlaybackConstants.SDK_INT;
                return (int) (((periodDurationUs + segmentDurationUs) - 1) / segmentDurationUs);
            }
            return -1;
        }

        @Override
        public final UriRange getSegmentUrl(MediaRepresentation.MultiSegment representation, long segmentNum) {
            long first = this.startNumber;
            List<TimeRange> list = this.segmentTimeline;
            // The time is the raw timeline start, without presentationTimeOffset, or the offset
            // from the first segment in timescale units; mediaTemplate must be set here.
            long time = list != null ? list.get((int) (segmentNum - first)).start : (segmentNum - first) * this.segmentDuration;
            Format format = representation.format;
            String id = format.a;
            int bitrate = format.j;
            return new UriRange(0L, -1L, this.mediaTemplate.buildUri(segmentNum, time, bitrate, id));
        }
    }

    /**
     * Its count is always the URL list size, whatever the period length, so segmentUrls must be
     * non-null.
     */
    public static final class ListSegmentIndex extends MultiSegmentIndex {

        @Nullable
        public final List<UriRange> segmentUrls;

        public ListSegmentIndex(UriRange initialization, long timescale, long presentationTimeOffset, long startNumber, long segmentDuration, @Nullable List<TimeRange> segmentTimeline, long segmentOffset, @Nullable List<UriRange> segmentUrls, long timeShiftBufferDepthUs, long availabilityTimeOffsetUs) {
            super(initialization, timescale, presentationTimeOffset, startNumber, segmentDuration, segmentTimeline, segmentOffset, timeShiftBufferDepthUs, availabilityTimeOffsetUs);
            this.segmentUrls = segmentUrls;
        }

        @Override
        public final int getSegmentCount(long periodDurationUs) {
            return this.segmentUrls.size();
        }

        @Override
        public final UriRange getSegmentUrl(MediaRepresentation.MultiSegment representation, long segmentNum) {
            // Example: startNumber 1 and segment 3 read index 2.
            return this.segmentUrls.get((int) (segmentNum - this.startNumber));
        }

        @Override
        public final boolean isExplicit() {
            return true;
        }
    }

    public SegmentIndex(@Nullable UriRange initialization, long timescale, long presentationTimeOffset) {
        this.initialization = initialization;
        this.timescale = timescale;
        this.presentationTimeOffset = presentationTimeOffset;
    }

    /**
     * The base form returns the fixed range and ignores the representation.
     */
    @Nullable
    public UriRange getInitialization(MediaRepresentation representation) {
        return this.initialization;
    }
}
