package com.bank

import android.view.animation.Animation
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changelimits.ChangeCardLimitsFragment

/**
 * The limit step sliding back out to the right: once it is gone the entered value is cleared for a
 * new entry, as the PIN screens clear their pin view.
 */
class MoveRightRepeatAnimationListener(
    private val fragment: ChangeCardLimitsFragment
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) = Unit

    override fun onAnimationEnd(animation: Animation?) {
        fragment.binding.etInputValue.setText("")
    }

    override fun onAnimationRepeat(animation: Animation?) = Unit
}
