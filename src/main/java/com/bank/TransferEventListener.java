/*
 * Callback that receives two long values and a media Format.
 */
package com.bank;

import com.google.android.exoplayer2.Format;

public interface TransferEventListener {
    void onTransferred(long first, long second, Format format);
}
