package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthFragment
import java.io.IOException
import java.io.StringWriter
import java.util.Collections

class OtpDelegate(@JvmField val value: Any?) : ProgressListener2 {

    fun encode(obj: Any?): String {
        val stringWriter = StringWriter()
        try {
            // Throws ClassCastException when value is not a WriterConfig.
            val config = value as WriterConfig
            val objectWriter = ObjectWriter(
                stringWriter,
                config.objectEncoders,
                config.valueEncoders,
                config.fallbackEncoder,
                config.ignoreNullValues
            )
            objectWriter.write(obj)
            // finish must run before flush, or trailing output may be missing from the result.
            objectWriter.finish()
            objectWriter.out.flush()
        } catch (unused: IOException) {
            // A failed write leaves whatever was written so far.
        }
        return stringWriter.toString()
    }

    override fun nextEventIndex(time: Long): Int {
        // Before time zero the single event at index 0 comes next; from zero on, -1 means none is
        // left.
        return if (time < 0L) 0 else -1
    }

    fun submitOtp(otp: String) {
        (value as AuthFragment).viewModel.verifyOtp(otp)
    }

    override fun entriesAt(time: Long): List<*> {
        // Negative times give an empty list; from zero on, value must be a List, or this throws.
        return if (time >= 0L) value as List<*> else Collections.emptyList<Any>()
    }

    override fun eventTime(index: Int): Long {
        // Only index 0 is valid, since eventCount is always 1.
        ArgumentChecks.checkArgument(index == 0)
        return 0L
    }

    override fun eventCount(): Int {
        return 1
    }
}
