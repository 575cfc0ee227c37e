/*
 * Provides NONE as a general ExceptionType, used by the shared empty typed error.
 */
package ua.telviro.utils.compose

enum class ExceptionCommonType: ExceptionType {
    NONE
}
