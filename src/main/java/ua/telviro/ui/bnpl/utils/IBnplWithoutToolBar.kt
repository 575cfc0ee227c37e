/*
 * Declares an empty marker interface with no members to implement.
 */
package ua.telviro.ui.bnpl.utils

interface IBnplWithoutToolBar
