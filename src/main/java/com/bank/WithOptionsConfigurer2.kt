/*
 * Resets the given ScreenCallbacks2, then sets its error fields and selectability to fixed values.
 */
package com.bank

object WithOptionsConfigurer2 : Function1<ScreenCallbacks2, Unit> {
    override fun invoke(callbacks: ScreenCallbacks2) {
        callbacks.reset()
        callbacks.errorFields(ClassifierRenderer.ClassifierNameRenderer)
        callbacks.selectability(FilterOptions.DEFAULT)
    }
}
