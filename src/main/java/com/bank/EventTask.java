/*
 * Captures a code, two long times and an owner when built; run reaches the dispatcher through the
 * owner only at that moment, so it uses whatever analytics object the owner holds then.
 */
package com.bank;

/**
 * Sends a timing event with a code and two time values to the analytics dispatcher.
 */
public final class EventTask implements Runnable {
    public final int code;
    public final long startTime;
    public final long endTime;

    public final EventForwarder owner;

    public EventTask(EventForwarder owner, int code, long startTime, long endTime) {
        this.owner = owner;
        this.code = code;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public void run() {
        int platformLevel = PlatformInfo.level;
        AnalyticsDispatcher dispatcher = owner.listener.this$0.analytics;
        EventSink.EventInfo eventInfo;
        // Java evaluates arguments left to right, so the assignment runs before TimingEvent is
        // built, and one EventInfo serves both as the first argument and inside the event.
        dispatcher.sendEvent(eventInfo = dispatcher.createEventInfo(), 1012,
                new TimingEvent(eventInfo, code, startTime, endTime));
    }

}
