/*
 * Describes a key-based disk cache for images, with snapshots and editors opened by key, and
 * builds its ImageLoader3. Builder.build needs directory set. It creates that directory and sizes
 * the cache from the volume's total capacity, then hands the size, the IO dispatcher and the
 * system file system to ImageLoader3.
 */
package com.bank

import android.os.StatFs
import java.io.Closeable
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import okio.FileSystem
import okio.Path

interface ImageLoaderBuilderHolder {
    fun getFileSystem(): FileSystem

    @Throws(IOException::class)
    fun openSnapshot(key: String): ImageLoader3.SnapshotHandle?

    @Throws(IOException::class)
    fun openEditor(key: String): ImageLoader3.EditorHandle?

    class Builder {
        var directory: Path? = null

        private val fileSystem = FileSystem.SYSTEM
        private val maxSizePercent = 0.02
        private val minimumSize: Long = 10 * 1024 * 1024 // 10MiB
        private val maximumSize: Long = 250 * 1024 * 1024 // 250MiB
        private val dispatcher2 = Dispatchers.IO

        fun build(): ImageLoader3 {
            // Building without a directory fails at once.
            val dir = directory ?: throw IllegalStateException("directory == null")
            val maxSize = when {
                maxSizePercent > 0 -> {
                    try {
                        // mkdir creates only the last path level, and its result is ignored. If
                        // the path still doesn't exist, StatFs throws and the minimum size is
                        // used.
                        val stats = StatFs(dir.toFile().also { it.mkdir() }.absolutePath)
                        // The size is 2% of total capacity, not free space. For example, 64 GiB
                        // gives 1.28 GiB, which clamps to 250 MiB; 256 MiB gives about 5 MiB,
                        // which rises to 10 MiB.
                        val size = maxSizePercent * stats.blockCountLong * stats.blockSizeLong
                        size.toLong().coerceIn(minimumSize, maximumSize)
                    } catch (_: Exception) {
                        minimumSize
                    }
                }

                else -> 0L
            }

            return ImageLoader3(
                maxSize = maxSize,
                dispatcher = dispatcher2,
                fileSystem = fileSystem,
                path = dir
            )
        }
    }

    interface CacheSnapshot : Closeable {
        val data: Path
        val metadata: Path

        @Throws(IOException::class)
        fun edit(): ImageLoader3.EditorHandle?
    }
}
