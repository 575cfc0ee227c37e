/*
 * Writes debug, verbose and warning messages to Android's log under the FirebaseCrashlytics tag,
 * each one gated by isLoggable. The companion holds a shared instance and two factory helpers.
 */
package com.bank

import android.util.Log
import java.io.IOException
import javax.annotation.CheckReturnValue
import okio.Buffer
import okio.ByteString
import okio.Options

class CrashlyticsLogger {
  /**
   * INFO and higher always pass. Lower levels pass only when Log.isLoggable enables them for the
   * tag, so under default log settings debug and verbose calls write nothing.
   */
  fun isLoggable(level: Int): Boolean = Log.INFO <= level || Log.isLoggable("FirebaseCrashlytics", level)

  fun debug(content: String) {
    if (isLoggable(Log.DEBUG)) {
      Log.d("FirebaseCrashlytics", content, null)
    }
  }

  fun verbose(content: String) {
    if (isLoggable(Log.VERBOSE)) {
      Log.v("FirebaseCrashlytics", content, null)
    }
  }

  fun warning(content: String, ex: Exception?) {
    if (isLoggable(Log.WARN)) {
      Log.w("FirebaseCrashlytics", content, ex)
    }
  }

  companion object {
    @JvmField
    val instance: CrashlyticsLogger = CrashlyticsLogger()

    @JvmStatic
    fun <T> ofArray(array: Array<T>): ArrayIterator<T> {
      return ArrayIterator(array)
    }

    /**
     * Builds okio options from the given strings and returns a new logger; the options are not kept.
     */
    @CheckReturnValue
    @JvmStatic
    fun ofStrings(vararg byteStrings: String): CrashlyticsLogger {
      try {
        val result: Array<ByteString?> = arrayOfNulls(byteStrings.size)
        val buffer: okio.Buffer = Buffer()
        for (i in byteStrings.indices) {
          buffer.writeJsonString(byteStrings[i])
          buffer.readByte() // Skip the first byte written.
          // readByteString drains what is left in the buffer, so the buffer is empty again before
          // the next string is written.
          result[i] = buffer.readByteString()
        }
        // requireNoNulls holds here because the loop has filled every slot of result.
        Options.of(*result.requireNoNulls())
        return CrashlyticsLogger()
      } catch (e: IOException) { // Cannot happen.
        throw AssertionError(e)
      }
    }
  }
}
