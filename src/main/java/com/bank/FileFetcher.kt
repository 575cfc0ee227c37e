/*
 * Serves a local file as an image source: the factory wraps each File in a fetcher, and fetch
 * reads the file through Okio's system file system and marks the result as coming from disk.
 */
package com.bank

import android.webkit.MimeTypeMap
import java.io.File
import okio.FileSystem
import okio.Path.Companion.toOkioPath

class FileFetcher(private val file: File) : Fetcher {

    override suspend fun fetch(): FetchResult {
        val source = FileImageSource(file.toOkioPath(), FileSystem.SYSTEM, null, null)
        // The extension is the text after the last dot, so "photo.jpg" gives "jpg" and a name
        // without a dot gives an empty extension.
        val mimeType = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(file.name.substringAfterLast('.', ""))
        return SourceResult(
            source = source,
            mimeType = mimeType,
            dataSource = DataSource.DISK
        )
    }

    class Factory : Fetcher.Factory<File> {
        override fun create(data: File, options: ImageOptions): Fetcher {
            return FileFetcher(data)
        }
    }
}
