/*
 * Holds one shared typed error with no throwable and the NONE type.
 */
package ua.telviro.utils.compose

internal val emptyTypedError = ErrorStateCompose.ErrorStateTyped(null, ExceptionCommonType.NONE)
