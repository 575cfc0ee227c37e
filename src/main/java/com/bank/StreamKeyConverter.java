/*
 * Generic converter that produces a T from a list of ExoPlayer StreamKey values.
 */
package com.bank;

import com.google.android.exoplayer2.offline.StreamKey;

import java.util.List;

public interface StreamKeyConverter<T> {
    T convert(List<StreamKey> list);
}
