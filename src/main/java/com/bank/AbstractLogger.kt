/*
 * Passes messages to the subclass's log only when they meet a minimum level, INFO by default.
 */
package com.bank

abstract class AbstractLogger(private val level: LogLevel) {
    constructor() : this(LogLevel.INFO)

    fun isEnabled(lvl: LogLevel): Boolean {
        return level <= lvl
    }

    fun debug(msg: String) {
        if (isEnabled(LogLevel.DEBUG)) {
            log(LogLevel.DEBUG, msg)
        }
    }

    abstract fun log(level: LogLevel, msg: String)

    /**
     * Lambda overload builds the message only when DEBUG is enabled.
     */
    fun debug(msg: () -> String) {
        if (isEnabled(LogLevel.DEBUG)) {
            log(LogLevel.DEBUG, msg())
        }
    }
}
