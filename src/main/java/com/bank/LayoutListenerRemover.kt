/*
 * When invoked, with or without a throwable, asks the holder to remove the listener from the given
 * observer.
 */
package com.bank

import android.view.View
import android.view.ViewTreeObserver

class LayoutListenerRemover(
    val holder: ObserverHolder<View>,
    val observer: ViewTreeObserver?,
    val listener: PreDrawContinuation?,
) : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        holder.remove(observer, listener)
    }
}
