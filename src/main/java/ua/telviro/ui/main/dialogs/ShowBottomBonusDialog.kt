/*
 * Declares a class with no body, members or constructor parameters.
 */
package ua.telviro.ui.main.dialogs

class ShowBottomBonusDialog
