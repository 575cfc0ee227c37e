/*
 * Inline wrapper holding either a success value or a Failure that carries a Throwable. Failure is
 * detected only by the stored object's type, so a success never yields an exception.
 */
package com.bank

import java.io.Serializable

@JvmInline
value class ResultValue<out T> internal constructor(
  @PublishedApi()
  internal val `value`: Any?
) : Serializable {
  fun exceptionOrNull(): Throwable? = if (value is Failure) value.exception else null

  val isFailure: Boolean
    get() = value is Failure

  override fun toString(): String = if (`value` is Failure) value.toString() // "Failure(...)"
  else "Success($value)"

  companion object

  class Failure(
    @JvmField val exception: Throwable
  ) : Serializable {
    /**
     * Two failures are equal when their exceptions are equal, which matches hashCode below.
     */
    override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception

    override fun hashCode(): Int = exception.hashCode()

    override fun toString(): String = "Failure($exception)"
  }
}
