/*
 * Delivers a stored playback state's static metadata to each listener it is given. The field is
 * read when notifyListener runs, not at construction.
 */
package com.bank;

public final class StaticMetadataNotifier implements ListenerGroup.Event {
    public final PlaybackState metadataSource;

    public StaticMetadataNotifier(PlaybackState metadataSource) {
        this.metadataSource = metadataSource;
    }

    @Override
    public final void notifyListener(PlayerEvents.Listener listener) {
        listener.onStaticMetadataChanged(this.metadataSource.staticMetadata);
    }
}
