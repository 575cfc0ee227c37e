/*
 * Formats queue log lines and renders a nanosecond duration as a six-character, rounded value in
 * s, ms or µs.
 */
package com.bank

object LogUtils {
    fun log(
        counter: NamedCounter,
        info: NamedQueue, 
        label: String
    ) {
        QueueRunner.logger.fine("${info.name} ${"%-22s".format(label)}: ${counter.name}")
    }

    fun formatDuration(value: Long): String {
        return when {
            value  <= -999_500_000L -> "%6s".format("${(value - 500_000_000) / 1_000_000_000} s ")
            value  <= -999_500L -> "%6s".format("${(value - 500_000) / 1_000_000} ms")
            value  <= 0L -> "%6s".format("${(value - 500) / 1_000} \u00b5s")
            // Rounds half away from zero, so 1_499 ns gives (1_499+500)/1_000 = 1 µs; the negative
            // branches subtract 500 instead.
            value  < 999_500L -> "%6s".format("${(value + 500) / 1_000} \u00b5s")
            value  < 999_500_000L -> "%6s".format("${(value + 500_000) / 1_000_000} ms")
            else -> "%6s".format("${(value + 500_000_000) / 1_000_000_000} s ")
        }
    }
}
