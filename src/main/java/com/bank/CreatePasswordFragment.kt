/*
 * Sets up a password-creation screen on top of CreatePasswordFragment2. newInstance puts only the
 * biometry flag into the arguments bundle. setNextButtonText reads design info back from the
 * arguments and fills the create and confirm title and description views from string resources.
 * notifySuccess forwards to the listener's onCancel, but only when a listener is set.
 */
package com.bank

import androidx.core.os.bundleOf
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R

class CreatePasswordFragment : CreatePasswordFragment2() {

    companion object {
        private const val EXTRA_DESIGN_INFO = "EXTRA_DESIGN_INFO"

        /**
         * The key constant comes from CreatePasswordFragment2, not from this class's companion.
         */
        fun newInstance(needToSetBiometry: Boolean) = CreatePasswordFragment().apply {
            arguments = bundleOf(CreatePasswordFragment2.EXTRA_NEED_TO_SET_BIOMETRY to needToSetBiometry)
        }
    }

        override fun setNextButtonText() {
            // designInfo is null when there are no arguments or nothing is stored under this key.
            designInfo = arguments?.getParcelable<DesignInfo>(CreatePasswordFragment.EXTRA_DESIGN_INFO)
            val binding = binding
            val title = getString(R.string.create_password_screen_title)
            binding.tvCreatePasswordTitle.setText(title)
            val description = getString(R.string.create_password_screen_description)
            binding.tvCreatePasswordDescription.setText(description)
            val confirmTitle = getString(R.string.confirm_password_screen_title)
            binding.tvRepeatPasswordTitle.setText(confirmTitle)
            val confirmDescription = getString(R.string.confirm_password_screen_description)
            binding.tvRepeatPasswordDescription.setText(confirmDescription)
        }

    override fun notifySuccess() {
        val listener = this.listener
        if (listener != null) {
            listener.onCancel()
        }
    }

}
