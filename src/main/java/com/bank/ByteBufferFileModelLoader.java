/*
 * Loader that turns a File into a ByteBuffer through ByteBufferUtil.fromFile: the factory creates
 * the loader, the loader pairs an ObjectKey for the file with a fetcher, and the fetcher reads the
 * buffer and reports either it or the error to the callback.
 */
package com.bank;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;

/**
 * Loads {@link ByteBuffer ByteBuffers} from {@link File Files}.
 */
public class ByteBufferFileModelLoader implements ModelLoader<File, ByteBuffer> {

  @Override
  public boolean handles(@NonNull File file) {
    // Accepts every File without checking it; a missing or unreadable file only fails later, in
    // loadData.
    return true;
  }

  @Override
  public ModelLoader.LoadData<ByteBuffer> buildLoadData(@NonNull File file, int width, int height,
      @NonNull EncodeOptions options) {
    return new ModelLoader.LoadData<>(new ObjectKey(file), new ByteBufferFileFetcher(file));
  }

  /**
   * Factory for loading {@link ByteBuffer ByteBuffers} from {@link File Files}.
   */
  public static class ByteBufferFileLoaderFactory implements ModelLoaderFactory<File, ByteBuffer> {

    @Override
    @NonNull
    public ModelLoader<File, ByteBuffer> build(@NonNull MultiModelLoaderFactory factories) {
      return new ByteBufferFileModelLoader();
    }
  }

  public static final class ByteBufferFileFetcher implements DataFetcher<ByteBuffer> {
    public final File file;

    public ByteBufferFileFetcher(File file) {
      this.file = file;
    }

    @Override
    public void loadData(@NonNull Priority priority,
        @NonNull DataFetcher.DataCallback<? super ByteBuffer> callback) {
      MappedByteBuffer result;
      try {
        result = ByteBufferUtil.fromFile(file);
      } catch (IOException e) {
        // The log line is written only when debug logging is enabled for this tag, but the failure
        // always reaches the callback, and the return keeps onDataReady from also being called.
        if (Log.isLoggable("ByteBufferFileLoader", Log.DEBUG)) {
          Log.d("ByteBufferFileLoader", "Failed to obtain ByteBuffer for file", e);
        }
        callback.onLoadFailed(e);
        return;
      }

      callback.onDataReady(result);
    }

    /**
     * Nothing to release or stop here, since loadData finishes all its work before returning.
     */
    @Override
    public void cleanup() {
      // Do nothing.
    }

    @Override
    public void cancel() {
      // Do nothing.
    }

    @NonNull
    @Override
    public Class<ByteBuffer> getDataClass() {
      return ByteBuffer.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
      return DataSource.LOCAL;
    }
  }
}
