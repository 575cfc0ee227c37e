/*
 * Supplies HLS playlist parsers: one built from the given variant information and an optional
 * playlist, and a default one built with no arguments.
 */
package com.bank;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser;

public final class HlsPlaylistParserFactory implements PlaylistParserFactory {
    @Override // com.bank.PlaylistParserFactory
    public final com.google.android.exoplayer2.upstream.i.a<Playlist> createParserFactory(
            com.google.android.exoplayer2.source.hls.playlist.b variantInfos,
            @Nullable com.google.android.exoplayer2.source.hls.playlist.c playlist) {
        // A null playlist is handed straight to the parser constructor.
        return new HlsPlaylistParser(variantInfos, playlist);
    }

    @Override // com.bank.PlaylistParserFactory
    public final com.google.android.exoplayer2.upstream.i.a<Playlist> createDefaultParserFactory() {
        return new HlsPlaylistParser();
    }
}
