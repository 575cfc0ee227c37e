/*
 * Declares one no-argument callback, onAction, to run when an action happens.
 */
package com.bank

interface ActionListener2 {
    fun onAction()
}
