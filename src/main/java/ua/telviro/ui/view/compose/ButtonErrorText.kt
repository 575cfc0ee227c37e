/*
 * Fixed set of three values; declaration order sets ordinals 0, 1 and 2.
 */
package ua.telviro.ui.view.compose

enum class ButtonErrorText {
    OK,
    CANCEL,
    REFRESH
}
