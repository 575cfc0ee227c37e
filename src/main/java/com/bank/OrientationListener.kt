/*
 * Orientation listener owned by a camera photo fragment; it takes no action on any orientation
 * change.
 */
package com.bank

import android.content.Context
import android.view.OrientationEventListener

class OrientationListener(
    val owner: TakePhotoCameraFragment,
    context: Context,
) : OrientationEventListener(context) {

    override fun onOrientationChanged(orientation: Int) {
    }
}
