/*
 * An error as a bare throwable, or typed by an ExceptionType with an optional throwable.
 */
package ua.telviro.utils.compose

sealed class ErrorStateCompose {
    data class ErrorState(val throwable: Throwable): ErrorStateCompose()
    data class ErrorStateTyped(val throwable: Throwable?, var exceptionType: ExceptionType): ErrorStateCompose()
}
