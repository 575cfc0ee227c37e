/*
 * Turns an inflated root view into a FragmentP2pSelectSenderNewDesignBinding; the class has no
 * state, so one shared INSTANCE serves every caller.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender

import android.view.View
import com.bank.FragmentP2pSelectSenderNewDesignBinding

class SelectSenderBindingFunction : (View) -> FragmentP2pSelectSenderNewDesignBinding {

    override fun invoke(p0: View): FragmentP2pSelectSenderNewDesignBinding {
        return FragmentP2pSelectSenderNewDesignBinding.bind(p0)
    }

    companion object {
        /**
         * JvmField makes INSTANCE a plain static field for Java callers, with no getter.
         */
        @JvmField
        val INSTANCE = SelectSenderBindingFunction()
    }
}
