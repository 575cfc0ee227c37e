package ua.telviro.ui.tools

/**
 * Told the running total of bytes written while an upload body is sent (see CountingTypedFile).
 */
fun interface ProgressListener {
    fun transferred(num: Long)
}
