/*
 * Carries either a plain result or a failure marker: Failed is the general marker, shared as
 * FAILED, and Closed is a failure with an optional cause. unbox maps any failure to null, and
 * exceptionOrNull returns a Closed value's cause.
 */
package com.bank

// Equality and hash code come from the wrapped value.
@JvmInline
value class Outcome<out T>(val value: Any?) {
    open class Failed {
        override fun toString(): String = "Failed"
    }

    class Closed(val cause: Throwable?) : Outcome.Failed() {
        /**
         * Two Closed values are equal when their causes are equal; a null cause hashes to 0.
         */
        override fun equals(other: Any?): Boolean =
            other is Outcome.Closed && cause == other.cause
        override fun hashCode(): Int = cause?.hashCode() ?: 0
        override fun toString(): String =
            unnamed.StringBuilderUtil.appendAndToString(StringBuilder("Closed("), cause, ')')
    }

    @ScreenAnnotation
    companion object {
        @ScreenAnnotation
        fun failure(e: Throwable?): Closed {
            val close = Outcome.Closed(e)
            return close
        }

        @JvmField
        val FAILED: Outcome.Failed = Outcome.Failed()

        fun exceptionOrNull(value: Any?): Throwable? = (value as? Outcome.Closed)?.cause

        fun unbox(value: Any?): Any? {
            if (value !is Outcome.Failed) {
                return value
            } else {
                return null
            }
        }
    }

    /**
     * A Closed value prints as itself, anything else, including a plain Failed, as Value(...).
     */
    override fun toString(): String = when (value) {
        is Outcome.Closed -> value.toString()
        else -> "Value($value)"
    }
}
