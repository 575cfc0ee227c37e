/*
 * Wraps a file system so that opening a sink for writing first creates any missing parent
 * directories.
 */
package com.bank

import okio.FileSystem
import okio.ForwardingFileSystem
import okio.Path
import okio.Sink

class DirectoryCreatingFileSystem(
	system: FileSystem
) : ForwardingFileSystem(system) {

	override fun sink(path: Path, mustCreate: Boolean): Sink {
		path.parent?.let { createDirectories(it) }
		return super.sink(path, mustCreate)
	}
}
