/*
 * Builds a cache key from a file's path. With includeTimestamp, it appends ":" and the
 * last-modified time, so an edited file gets a new key.
 */
package com.bank

import java.io.File

class FileCacheKeyFactory(val includeTimestamp: Boolean): CacheKeyFactory {

    override
    fun buildCacheKey(data: Any, size: SizeResolver): String {
        val file = data as File
        return if (includeTimestamp) {
            "${file.getPath()}:${file.lastModified()}"
        } else {
            file.getPath()
        }
    }
}
