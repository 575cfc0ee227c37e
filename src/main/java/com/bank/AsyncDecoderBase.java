/*
 * Runs a decoder on its own thread over fixed pools of input and output buffers. A caller takes a
 * free input buffer with dequeueInputBuffer, fills it and hands it back with queueInputBuffer. The
 * DecodeThread started in the constructor loops on decodeNext, which pairs the oldest queued input
 * with a free output, calls the subclass's decodeBuffer outside the lock, and then queues the
 * output for dequeueOutputBuffer. Pools, queues and flags are shared by both threads and are read
 * or changed only while holding lock. A decode failure is stored and rethrown by the next dequeue
 * or queue call, and release stops and joins the thread.
 */
package com.bank;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.decoder.DecoderException;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.text.SubtitleDecoderException;

import java.util.ArrayDeque;

public abstract class AsyncDecoderBase<I extends DecoderInputBuffer, O extends DecodedOutput, E extends DecoderException> implements BufferedDecoder {
    /**
     * Free input buffers kept as a stack: the first availableInputCount slots are free and the top
     * is at availableInputCount - 1; the output pool below works the same way.
     */
    public final I[] availableInputBuffers;
    public int availableInputCount;
    public final O[] availableOutputBuffers;
    public int availableOutputCount;
    public final DecodeThread decodeThread;
    /**
     * Set by flush and cleared by decodeNext when it takes the next input; decodeNext passes the
     * value it saw to decodeBuffer as reset, and checks the flag again after decoding so that
     * output from before a flush is dropped.
     */
    public boolean flushed;

    /**
     * The buffer handed out by dequeueInputBuffer and not yet queued; null when none is out.
     */
    public I inputBuffer;
    /**
     * Guards every mutable field here; decodeNext waits on it, and queueInputBuffer and release
     * notify it.
     */
    public final Object lock = new Object();
    public final ArrayDeque<I> queuedInputBuffers = new ArrayDeque<>();
    public final ArrayDeque<O> outputBuffers = new ArrayDeque<>();

    /**
     * Set on the decode thread when decoding fails; once set, dequeue and queue calls throw it,
     * and nothing in this class resets it.
     */
    public SubtitleDecoderException pendingException;
    public boolean released;

    @Override // com.bank.BufferedDecoder
    public final void flush() {
        // Returns the handed-out buffer and every queued input to the free stack and calls d() on
        // each pending output; flushed tells a decode already running outside the lock to discard
        // its result.
        synchronized (this.lock) {
            this.flushed = true;
            I pending = this.inputBuffer;
            if (pending != null) {
                pending.d();
                this.availableInputBuffers[this.availableInputCount++] = pending;
                this.inputBuffer = null;
            }
            while (!this.queuedInputBuffers.isEmpty()) {
                I buffer = this.queuedInputBuffers.removeFirst();
                buffer.d();
                this.availableInputBuffers[this.availableInputCount++] = buffer;
            }
            while (!this.outputBuffers.isEmpty()) {
                this.outputBuffers.removeFirst().d();
            }
        }
    }

    @Override // com.bank.BufferedDecoder
    @Nullable
    public final Object dequeueInputBuffer() throws DecoderException {
        DecoderInputBuffer buffer;
        synchronized (this.lock) {
            SubtitleDecoderException exception = this.pendingException;
            if (exception != null) {
                throw exception;
            }
            Zd.d(this.inputBuffer == null);
            int count = this.availableInputCount;
            // With no free buffer the method returns null and inputBuffer stays null; with
            // availableInputCount 3 it takes slot 2 and leaves the count at 2.
            if (count == 0) {
                buffer = null;
            } else {
                I[] inputs = this.availableInputBuffers;
                int index = count - 1;
                this.availableInputCount = index;
                buffer = inputs[index];
            }
            this.inputBuffer = (I) buffer;
        }
        return buffer;
    }

    @Override // com.bank.BufferedDecoder
    @Nullable
    public final Object dequeueOutputBuffer() throws DecoderException {
        DecodedOutput output = null;
        synchronized (this.lock) {
            SubtitleDecoderException exception = this.pendingException;
            if (exception != null) {
                throw exception;
            }
            // Outputs come back in the order decodeNext queued them; null when none is ready.
            if (!this.outputBuffers.isEmpty()) {
                output = this.outputBuffers.removeFirst();
            }
        }
        return output;
    }

    @Override // com.bank.BufferedDecoder
    @CallSuper
    public final void release() {
        synchronized (this.lock) {
            // notify wakes the decode thread if it is waiting in decodeNext; it then sees released
            // and returns false, so join can finish.
            this.released = true;
            this.lock.notify();
        }
        try {
            this.decodeThread.join();
        } catch (InterruptedException e) {
            // Restores the interrupt status instead of waiting again, so release can return before
            // the thread has stopped.
            Thread.currentThread().interrupt();
        }
    }

    public final boolean decodeNext() throws InterruptedException {
        I input;
        O output;
        boolean wasFlushed;
        synchronized (this.lock) {
            // Wait until there is input to decode and a free output buffer, or the decoder is released.
            while (!this.released && !(!this.queuedInputBuffers.isEmpty() && this.availableOutputCount > 0)) {
                this.lock.wait();
            }
            if (this.released) {
                return false;
            }
            // The stacks are popped only after the wait has shown that a queued input and a free
            // output both exist.
            input = this.queuedInputBuffers.removeFirst();
            O[] outputs = this.availableOutputBuffers;
            int i = this.availableOutputCount - 1;
            this.availableOutputCount = i;
            output = outputs[i];
            // flushed is read and cleared together, so a flush during the decode below shows up as
            // flushed being true again at the end.
            wasFlushed = this.flushed;
            this.flushed = false;
        }
        // When input.a(4) holds, 4 is set in output.a and decodeBuffer is not called; the output
        // still goes through the hand-back step below.
        if (input.a(4)) {
            output.a |= 4;
        } else {
            if (input.a(Integer.MIN_VALUE)) {
                output.a |= Integer.MIN_VALUE;
            }
            // RuntimeException and OutOfMemoryError from the subclass are wrapped so that every
            // failure reaches callers the same way, through pendingException.
            SubtitleDecoderException error = null;
            try {
                error = decodeBuffer(input, output, wasFlushed);
            } catch (RuntimeException e) {
                error = new SubtitleDecoderException("Unexpected decode error", e);
            } catch (OutOfMemoryError e2) {
                error = new SubtitleDecoderException("Unexpected decode error", e2);
            }
            if (error != null) {
                synchronized (this.lock) {
                    this.pendingException = error;
                }
                // Returning false ends the DecodeThread loop, so no further buffers are decoded
                // after a failure.
                return false;
            }
        }
        synchronized (this.lock) {
            // An output finished after a flush, or one whose a has Integer.MIN_VALUE set, gets d()
            // instead of being queued; in each of these cases the input goes back to the free
            // stack.
            if (this.flushed) {
                output.d();
            } else if (output.a(Integer.MIN_VALUE)) {
                output.d();
            } else {
                this.outputBuffers.addLast(output);
            }
            input.d();
            I[] inputs = this.availableInputBuffers;
            int count = this.availableInputCount;
            this.availableInputCount = count + 1;
            inputs[count] = input;
        }
        return true;
    }

    @Override // com.bank.BufferedDecoder
    public final void queueInputBuffer(CueInputBuffer buffer) throws DecoderException {
        synchronized (this.lock) {
            SubtitleDecoderException exception = this.pendingException;
            if (exception != null) {
                throw exception;
            }
            Zd.a(buffer == this.inputBuffer);
            ((ArrayDeque) this.queuedInputBuffers).addLast(buffer);
            // Wakes the decode thread only when its wait condition in decodeNext can now be met.
            if (!this.queuedInputBuffers.isEmpty() && this.availableOutputCount > 0) {
                this.lock.notify();
            }
            // Clearing inputBuffer lets the next dequeueInputBuffer hand out another buffer.
            this.inputBuffer = null;
        }
    }

    /**
     * Decodes input into output on the decode thread without the lock held; returns the error to
     * report, or null on success.
     */
    @Nullable
    public abstract SubtitleDecoderException decodeBuffer(DecoderInputBuffer input, DecodedOutput output, boolean reset);

    /**
     * Whatever the arrays hold is replaced by new CueInputBuffer and CueOutputBuffer objects, and
     * this is cast to TextDecoder, so a subclass that is not a TextDecoder fails here with
     * ClassCastException; the decode thread starts before the constructor returns.
     */
    public AsyncDecoderBase(I[] inputs, O[] outputs) {
        this.availableInputBuffers = inputs;
        this.availableInputCount = inputs.length;
        for (int i = 0; i < this.availableInputCount; i++) {
            this.availableInputBuffers[i] = (I) new CueInputBuffer();
        }
        this.availableOutputBuffers = outputs;
        this.availableOutputCount = outputs.length;
        for (int i2 = 0; i2 < this.availableOutputCount; i2++) {
            this.availableOutputBuffers[i2] = (O) new CueOutputBuffer(new OutputReleaser((TextDecoder) this));
        }
        DecodeThread decodeThread = new DecodeThread((TextDecoder) this);
        this.decodeThread = decodeThread;
        decodeThread.start();
    }
}
