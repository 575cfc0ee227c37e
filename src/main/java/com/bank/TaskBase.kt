/*
 * Sealed root for tasks; each subtype must produce a DataSource response.
 */
package com.bank

internal sealed class TaskBase {
    abstract fun createResponse(): DataSource
}
