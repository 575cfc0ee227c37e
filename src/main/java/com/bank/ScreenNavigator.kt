package com.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Delegates inflation to the owner's listener. It must be set before invoke, or the !! throws.
 */
class ScreenNavigator(val owner: SearchDialog<*>) : Function3<LayoutInflater, ViewGroup, Boolean, ViewBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        group: ViewGroup,
        attach: Boolean,
    ) = owner.listener!!.inflateBinding(inflater, group, attach)
}
