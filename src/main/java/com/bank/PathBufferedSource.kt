package com.bank

import java.io.Closeable
import java.io.IOException
import okio.BufferedSource
import okio.FileSystem
import okio.Path
import okio.buffer

class PathBufferedSource(
  @JvmField val path: Path,
  @JvmField val fileSystem: FileSystem,
  @JvmField val cacheKey: String?,
  // A closeable that should be closed when the source is closed. Null means perform no
  // closing on close.
  @JvmField val closeable: Closeable?,
) : BaseSource(0) {

  @JvmField var closed = false
  @JvmField var source: BufferedSource? = null

  @Synchronized
  @Throws(IOException::class)
  override fun openSource(): BufferedSource {
    // Once closed, opening again throws IllegalStateException instead of reopening the file.
    check(!closed) { "closed" }
    // The buffered source is created on first use and then reused; the synchronized methods keep
    // open and close from racing.
    return source ?: fileSystem.source(path).buffer().also {
      source = it
    }
  }

  override fun config(): BaseSource.BaseConfig? = null

  @Synchronized
  override fun close() {
    closed = true
    // The cached source is closed before the extra closeable, and errors from either are ignored.
    source?.closeQuietly()
    closeable?.closeQuietly()
  }
}
