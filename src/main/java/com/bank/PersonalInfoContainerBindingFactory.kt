/*
 * Binds an already inflated view to FragmentPersonalInfoContainerBinding, as a function object
 * passed wherever a (View) -> binding is expected.
 */
package com.bank

import android.view.View

object PersonalInfoContainerBindingFactory : (View) -> FragmentPersonalInfoContainerBinding {
    override fun invoke(view: View): FragmentPersonalInfoContainerBinding {
        return FragmentPersonalInfoContainerBinding.bind(view)
    }
}
