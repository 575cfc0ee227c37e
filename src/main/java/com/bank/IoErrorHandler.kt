/*
 * Flags the holder as having I/O errors; the exception details are discarded.
 */
package com.bank

import java.io.IOException

class IoErrorHandler(
    val owner: SignFilesHolder
) : Function1<IOException, Unit> {
    override fun invoke(it: IOException) {
        owner.hasIoErrors = true
    }
}
