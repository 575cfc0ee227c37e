/*
 * Decodes a bitmap from an input stream by handing the stream to a downsampler. decode wraps the
 * stream in a pooled buffered stream unless it already is one. It then wraps that in a recycled
 * exception-capturing stream and a mark-limited stream. It also passes a callback that can fail
 * the decode after the bitmap is built. Whether the decode succeeds or throws, the exception
 * holder is reset and returned to a shared queue. A buffered stream created here is released,
 * while one supplied by the caller is left open.
 */
package com.bank;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Objects;

public final class StreamBitmapDecoder implements DataDecoder {
    public final ByteArrayPool byteArrayPool;
    public final BitmapDownsampler downsampler;

    /**
     * Gives the downsampler a way back to both wrappers: the exception holder, to rethrow a stored
     * IOException, and the buffered stream, to change its mark limit.
     */
    public static final class BitmapDecodeCallback implements BitmapDownsampler.DecodeCallbacks {
        public final ExceptionCapturingStream exceptionHolder;
        public final PooledBufferedStream stream;

        public BitmapDecodeCallback(PooledBufferedStream stream, ExceptionCapturingStream exceptionHolder) {
            this.stream = stream;
            this.exceptionHolder = exceptionHolder;
        }

        @Override
        public final void onBitmapDecoded(Bitmap bitmap, BitmapPool bitmapPool) throws IOException {
            IOException exception = this.exceptionHolder.exception;
            if (exception != null) {
                // A bitmap decoded despite a stored IOException is put back into the bitmap pool
                // before the exception is thrown, so it does not escape the pool.
                if (bitmap != null) {
                    bitmapPool.put(bitmap);
                }
                throw exception;
            }
        }

        @Override
        public final void markFullyRead() {
            PooledBufferedStream bufferedStream = this.stream;
            synchronized (bufferedStream) {
                // markLimit is updated under the stream's own monitor and becomes the full current
                // buffer length.
                bufferedStream.markLimit = bufferedStream.buffer.length;
            }
        }
    }

    public StreamBitmapDecoder(BitmapDownsampler downsampler, ByteArrayPool byteArrayPool) {
        this.downsampler = downsampler;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public final DecodedResource decode(@NonNull Object source, int width, int height, @NonNull DecodeOptions options) throws IOException {
        InputStream inputStream = (InputStream) source;
        boolean ownsStream;
        PooledBufferedStream bufferedStream;
        // ownsStream records whether this call created the buffered stream and so must release it
        // on both exit paths.
        if (inputStream instanceof PooledBufferedStream) {
            bufferedStream = (PooledBufferedStream) inputStream;
            ownsStream = false;
        } else {
            ByteArrayPool pool = this.byteArrayPool;
            bufferedStream = new PooledBufferedStream(inputStream, pool);
            ownsStream = true;
        }
        ArrayDeque deque = ExceptionCapturingStream.QUEUE;
        ExceptionCapturingStream pooled;
        // The queue is static and shared, so every poll and offer synchronizes on it. When the
        // queue is empty, a new holder is created instead.
        synchronized (deque) {
            pooled = (ExceptionCapturingStream) deque.poll();
        }
        ExceptionCapturingStream exceptionStream = pooled == null ? new ExceptionCapturingStream() : pooled;
        exceptionStream.wrapped = bufferedStream;
        MarkLimitedStream markLimitedStream = new MarkLimitedStream(exceptionStream);
        BitmapDecodeCallback bitmapDecodeCallback = new BitmapDecodeCallback(bufferedStream, exceptionStream);
        BitmapResource resource;
        try {
            resource = this.downsampler.downsample(new ImageSource.StreamSource(this.downsampler.byteArrayPool, markLimitedStream, this.downsampler.parsers), width, height, options, bitmapDecodeCallback);
        } catch (Throwable th) {
            // Both fields are cleared before the holder goes back to the queue, so the next decode
            // that reuses it starts with no stream and no exception.
            exceptionStream.exception = null;
            exceptionStream.wrapped = null;
            synchronized (deque) {
                deque.offer(exceptionStream);
            }
            if (ownsStream) {
                bufferedStream.release();
            }
            throw th;
        }
        exceptionStream.exception = null;
        exceptionStream.wrapped = null;
        synchronized (deque) {
            deque.offer(exceptionStream);
        }
        if (ownsStream) {
            bufferedStream.release();
        }
        return resource;
    }

    @Override
    public final boolean handles(@NonNull Object source, @NonNull DecodeOptions options) throws IOException {
        // Accepts every source. The only check is that a downsampler was supplied; without one, it
        // throws NullPointerException.
        Objects.requireNonNull(this.downsampler);
        return true;
    }
}
