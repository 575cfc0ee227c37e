/*
 * Wraps another parser and passes the parsed result through its convert method with the stored
 * stream keys.
 */
package com.bank;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.offline.StreamKey;

import java.io.IOException;
import java.util.List;

public final class FilteringSourceFactory<T extends StreamKeyConverter<T>> implements com.google.android.exoplayer2.upstream.ParsingLoadable.Parser<T> {
    public final com.google.android.exoplayer2.upstream.ParsingLoadable.Parser<? extends T> delegate;
    @Nullable
    public final List<StreamKey> streamKeys;

    public FilteringSourceFactory(com.google.android.exoplayer2.upstream.ParsingLoadable.Parser<? extends T> delegate, @Nullable List<StreamKey> streamKeys) {
        this.delegate = delegate;
        this.streamKeys = streamKeys;
    }

    @Override // com.google.android.exoplayer2.upstream.i.a
    public final T parse(Uri uri, java.io.InputStream input) throws IOException {
        T result = (T) this.delegate.parse(uri, input);
        // A null or empty key list returns the delegate's result unchanged, without calling
        // convert. For example, passing null for streamKeys makes this a plain pass-through.
        return (streamKeys == null || streamKeys.isEmpty()) ? result : result.convert(streamKeys);
    }
}
