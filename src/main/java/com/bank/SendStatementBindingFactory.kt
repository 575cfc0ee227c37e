/*
 * Exposes FragmentSendStatementBinding.bind as one shared function object that binds a root View.
 */
package com.bank

import android.view.View

object SendStatementBindingFactory : Function1<View, FragmentSendStatementBinding> {
    override fun invoke(view: View): FragmentSendStatementBinding {
        return FragmentSendStatementBinding.bind(view)
    }
}
