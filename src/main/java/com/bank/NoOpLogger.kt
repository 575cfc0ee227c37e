/*
 * A logger at level NONE whose log method discards every message.
 */
package com.bank

class NoOpLogger : AbstractLogger(LogLevel.NONE) {
    override fun log(level: LogLevel, msg: String) {
    }
}
