/*
 * Builds the navigation and window-state queries on top of the abstract getters for the timeline,
 * window index, repeat mode and shuffle flag. Each query returns -1 or false on an empty timeline
 * before it uses an index, and the two window-flag checks reuse one Window2 instance as scratch
 * space.
 */
package com.bank;

public abstract class PlayerBase implements Player {
    public final Timeline.Window2 window = new Timeline.Window2();

    @Override
    public final int getNextWindowIndex() {
        Timeline timeline = getCurrentTimeline();
        if (timeline.isEmpty()) {
            return -1;
        }
        int windowIndex = getCurrentWindowIndex();
        int repeatMode = getRepeatMode();
        // Repeat mode 1 is replaced with 0 before the timeline is asked, so under mode 1 the
        // neighbour is found as it would be under mode 0; other modes pass through unchanged.
        if (repeatMode == 1) {
            repeatMode = 0;
        }
        return timeline.getNextWindowIndex(windowIndex, repeatMode, getShuffleModeEnabled());
    }

    @Override
    public final int getPreviousWindowIndex() {
        Timeline timeline = getCurrentTimeline();
        if (timeline.isEmpty()) {
            return -1;
        }
        int windowIndex = getCurrentWindowIndex();
        int repeatMode = getRepeatMode();
        if (repeatMode == 1) {
            repeatMode = 0;
        }
        return timeline.getPreviousWindowIndex(windowIndex, repeatMode, getShuffleModeEnabled());
    }

    @Override
    public final boolean hasNext() {
        // True whenever the timeline reports a neighbour; -1 means none, which includes the
        // empty-timeline case.
        return getNextWindowIndex() != -1;
    }

    @Override
    public final boolean hasPrevious() {
        return getPreviousWindowIndex() != -1;
    }

    @Override
    public final boolean isCurrentWindowDynamic() {
        Timeline timeline = getCurrentTimeline();
        return !timeline.isEmpty() && timeline.getWindow(getCurrentWindowIndex(), this.window, 0L).isDynamic;
    }

    @Override
    public final boolean isCurrentWindowLive() {
        Timeline timeline = getCurrentTimeline();
        return !timeline.isEmpty() && timeline.getWindow(getCurrentWindowIndex(), this.window, 0L).isLive;
    }
}
