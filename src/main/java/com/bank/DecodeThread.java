/*
 * Thread that drives a TextDecoder by calling decodeNext until it returns false, which happens on
 * release or after a decode error; an interrupt is rethrown as IllegalStateException.
 */
package com.bank;

public final class DecodeThread extends Thread {
    public final TextDecoder decoder;

    public DecodeThread(TextDecoder decoder) {
        super("ExoPlayer:SimpleDecoder");
        this.decoder = decoder;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        AsyncDecoderBase base = this.decoder;
        try {
            while (base.decodeNext()) {
            }
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
