/*
 * When run, logs event 1021 with a new LogPayload to the EventLogger reached through
 * owner.listener.this$0.logger, tagged with that logger's state at run time.
 */
package com.bank;

public final class LogTask implements Runnable {
    public final TrackSelectorHolder owner;
    public final String tag;
    public final long start;
    public final long end;

    public LogTask(TrackSelectorHolder owner, String tag, long start, long end) {
        this.owner = owner;
        this.tag = tag;
        this.start = start;
        this.end = end;
    }

    @Override
    public void run() {
        int level = LogConfig.level;
        EventLogger logger = owner.listener.this$0.logger;
        logger.log(logger.currentState(), 1021, new LogPayload());
    }
}
