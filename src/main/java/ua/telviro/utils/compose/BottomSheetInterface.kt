/*
 * Contract for components whose visibility is switched by a boolean.
 */
package ua.telviro.utils.compose

interface BottomSheetInterface {
    fun setVisible(show: Boolean)
}
