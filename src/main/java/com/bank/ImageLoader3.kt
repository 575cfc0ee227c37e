/*
 * Wraps a DiskLruCache as an image disk cache. Each key is UTF-8 encoded and hashed to SHA-256
 * hex, so every key, whatever its length or characters, maps to a 64-character entry name.
 * Snapshot and editor handles expose the entry's files: index 0 for metadata and index 1 for data.
 * A snapshot can become an editor through edit, and an editor commits back into a snapshot through
 * openSnapshot.
 */
package com.bank

import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Disk cache backed by [DiskLruCache]; entries are stored under the SHA-256 hex of the key.
 */
class ImageLoader3(maxSize: Long, dispatcher: CoroutineDispatcher, fileSystem: FileSystem, path: Path) : ImageLoaderBuilderHolder {
    private val lruCache = DiskLruCache(maxSize, dispatcher, fileSystem, path)
    private val fileSystem: FileSystem = fileSystem

    override fun openSnapshot(key: String): SnapshotHandle? {
        // The same key always gives the same hash, so openSnapshot and openEditor use the same
        // entry for a given key.
        val hash = key.encodeUtf8().sha256().hex()
        return lruCache.get(hash)?.let {
            SnapshotHandle(it)
        }
    }

    override fun openEditor(key: String): EditorHandle? {
        val hash = key.encodeUtf8().sha256().hex()
        return lruCache.edit(hash)?.let {
            EditorHandle(it)
        }
    }

    override fun getFileSystem(): FileSystem = fileSystem

    class SnapshotHandle(private val snapshot: DiskLruCache.Snapshot) : CacheSnapshot {
        // Index 0 holds the metadata file.
        override val metadata: Path get() {
            // Reading a path after close fails with IllegalStateException instead of returning a
            // file the cache may be changing.
            if (snapshot.closed) {
                throw IllegalStateException("snapshot is closed")
            }
            return snapshot.entry.cleanFiles[0]
        }

        // Index 1 holds the data file.
        override val data: Path get() {
            if (snapshot.closed) {
                throw IllegalStateException("snapshot is closed")
            }
            return snapshot.entry.cleanFiles[1]
        }

        /**
         * Closes this snapshot before editing, so its metadata and data paths throw afterwards;
         * returns null when the cache yields no editor.
         */
        override fun edit(): EditorHandle? = snapshot.closeAndEdit()?.let { EditorHandle(it) }

        override fun close() {
            snapshot.close()
        }
    }

    class EditorHandle(private val editor: DiskLruCache.Editor) {

        fun getMetadata(): Path = editor.newFile(0)

        fun openSnapshot(): SnapshotHandle? {
            // Commits the edit and returns a handle to the new snapshot, or null when commitAndGet
            // returns null.
            return editor.commitAndGet()?.let { SnapshotHandle(it) }
        }
    }

    companion object {

    }
}
