/*
 * Marker interface that enum error categories implement so ErrorStateTyped can hold any of them.
 */
package ua.telviro.utils.compose

interface ExceptionType
