/*
 * Contract for a DrawableCallback that also exposes its view of type T.
 */
package com.bank

import android.view.View

interface ViewProvider<out T : View> : DrawableCallback {
    val view: T
}
