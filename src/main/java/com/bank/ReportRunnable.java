/*
 * Delivers one bandwidth sample to a playback analytics collector, packaged as a Runnable. It
 * captures the elapsed time, bytes transferred and bitrate estimate at construction. When run, it
 * builds an event time and sends a bandwidth estimate event through the collector.
 */
package com.bank;

import com.google.common.collect.Iterables;

public final class ReportRunnable implements Runnable {

    public final BandwidthListenerDispatcher.ListenerEntry listenerEntry;
    public final int elapsedMs;
    public final long bytesTransferred;
    public final long bitrateEstimate;

    public ReportRunnable(BandwidthListenerDispatcher.ListenerEntry listenerEntry, int elapsedMs, long bytesTransferred, long bitrateEstimate) {
        this.listenerEntry = listenerEntry;
        this.elapsedMs = elapsedMs;
        this.bytesTransferred = bytesTransferred;
        this.bitrateEstimate = bitrateEstimate;
    }

    @Override
    public final void run() {
        final PlaybackAnalyticsCollector collector = this.listenerEntry.listener;
        final PlaybackAnalyticsCollector.PeriodQueueTracker tracker = collector.periodQueueTracker;
        // The event time is taken for the most recently queued period, if any
        PlaybackAnalyticsListener.EventTime eventTime = collector.createEventTime(tracker.periodQueue.isEmpty() ? null : Iterables.getLast(tracker.periodQueue));
        final long bytesTransferred = this.bytesTransferred;
        final long bitrateEstimate = this.bitrateEstimate;
        final int elapsedMs = this.elapsedMs;
        // The same eventTime is used both for dispatching and inside the event object, together
        // with the identifier 1006.
        collector.sendEvent(eventTime, 1006, new BandwidthEstimateEvent(eventTime, elapsedMs, bytesTransferred, bitrateEstimate));
    }
}
