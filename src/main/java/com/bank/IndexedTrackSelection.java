/*
 * Fixed track selection: it never switches tracks, and it reports a stored int as its selection
 * reason and a stored, possibly null Integer as its selection data.
 */
package com.bank;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.TrackGroup;

import java.util.List;

public final class IndexedTrackSelection extends BaseTrackSelection {
    
    public final int trackIndex;
    @Nullable
    public final Integer data;
    
    public IndexedTrackSelection(final TrackGroup trackGroup, final int track, final int trackIndex, @Nullable final Integer data) {
        super(trackGroup, track);
        this.trackIndex = trackIndex;
        this.data = data;
    }
    
    @Override
    public final int getSelectedIndex() {
        // Always index 0 among the selection's tracks, so the chosen track never changes.
        return 0;
    }
    
    @Override
    public final void updateSelectedTrack(final long playbackPosition, final long bufferedDuration, final List queue) {
    }
    
    @Nullable
    @Override
    public final Object getSelectionData() {
        return this.data;
    }
    
    @Override
    public final int getSelectionReason() {
        // Returns the trackIndex field as-is rather than computing a reason here.
        return this.trackIndex;
    }
}
