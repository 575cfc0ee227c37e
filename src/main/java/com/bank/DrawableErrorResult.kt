/*
 * Carries a failed result made of an optional drawable, the data source it came from and the
 * error, with value equality over all three fields.
 */
package com.bank

import android.graphics.drawable.Drawable

internal class DrawableErrorResult(
    val drawable: Drawable?,
    val state: DataSource,
    val error: Throwable
) : TaskBase() {
    override fun createResponse(): DataSource = state

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is DrawableErrorResult) {
            if (drawable == other.drawable && state == other.state && error == other.error) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // A null drawable adds 0, and each later field is folded in with a factor of 31, covering
        // the same fields that equals compares.
        var result = drawable?.hashCode() ?: 0
        result = result * 31 + state.hashCode()
        result = result * 31 + error.hashCode()
        return result
    }
}
