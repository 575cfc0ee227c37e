package com.bank

import android.os.Bundle
import android.view.View
import com.bank.domain.model.design.Design

/**
 * Hosts EnterPasswordFragment as its first child and reacts to its result through
 * CreatePasswordListenerAdapter.
 */
class PasswordGateFragment : BaseContainerFragment() {

    fun getDesign(): Design? {
        return arguments?.getParcelable<Design>("EXTRA_SCREEN_DESIGN")
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if no arguments were set; a missing flag reads as false.
        val comeFromSettings = requireArguments().getBoolean("come_from_settings")
        val initialData = EnterPasswordFragment.newInstance(comeFromSettings, false)
        initialData.listener = CreatePasswordListenerAdapter(this)
        // Runs on every view creation, so the child is replaced again after recreation.
        BaseContainerFragment.replaceFragment(this, initialData)
    }

    /** Shows the password creation screen in place of the password entry. */
    fun openCreatePasswordScreen(fragment: CreatePasswordFragment) {
        BaseContainerFragment.replaceFragment(this, fragment)
    }

    override fun setToolbarTopMargin(top: Int) {}

    companion object {

    }
}
