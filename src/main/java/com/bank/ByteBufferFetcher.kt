/*
 * Reads image data from an in-memory ByteBuffer by copying its remaining bytes into an okio Buffer
 * and returning them as a memory-sourced result with no MIME type; Factory makes one fetcher per
 * buffer.
 */
package com.bank

import okio.Buffer
import java.nio.ByteBuffer

internal class ByteBufferFetcher(
  private val buffer: ByteBuffer,
  private val options: Options,
) : Fetcher {

  override suspend fun fetch(): FetchResult? {
    // Copy the bytes into an okio buffer, then rewind 'buffer' in 'finally'.
    val source = try {
      Buffer().apply { write(buffer) }
    } finally {
      // Runs even if the copy throws, leaving the buffer readable again.
      buffer.position(0)
    }
    return SourceFetchResult(
      source = BufferSource(source, DecoderFactory(options.context, 1), null),
      mimeType = null,
      dataSource = DataSource.MEMORY,
    )
  }

  class Factory : Fetcher.Factory<ByteBuffer> {
    override fun create(data: ByteBuffer, options: Options): Fetcher = ByteBufferFetcher(data, options)
  }
}
