/*
 * Pairs a view with its isActive flag to implement ObserverHolder.
 */
package com.bank

import android.view.View

data class ViewObserverHolder<T : View>(
    override val view: T,
    override val isActive: Boolean,
) : ObserverHolder<T>
