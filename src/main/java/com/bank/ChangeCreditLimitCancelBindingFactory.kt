/*
 * Binds an inflated change-limit cancel view to its ChangeLimitCancelBinding, as a (View) ->
 * binding function.
 */
package com.bank

import android.view.View

object ChangeCreditLimitCancelBindingFactory : (View) -> ChangeLimitCancelBinding {
    override fun invoke(rootView: View) = ChangeLimitCancelBinding.bind(rootView)
}
