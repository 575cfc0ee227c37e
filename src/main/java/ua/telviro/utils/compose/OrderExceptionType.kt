/*
 * Four error categories implementing ExceptionType, so an ErrorStateTyped can record which of them
 * applies.
 */
package ua.telviro.utils.compose

enum class OrderExceptionType: ExceptionType {
    LIST, LOAD_MORE, PAY, PROLONG
}
