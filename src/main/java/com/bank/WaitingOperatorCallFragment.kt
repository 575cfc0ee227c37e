/*
 * Fragment for the waiting-operator-call layout that sets the title and message text from string
 * resources and makes the action button finish the host activity.
 */
package com.bank

import android.os.Bundle
import android.view.View
import com.rebbix.telviro.R

class WaitingOperatorCallFragment: BaseFragment2(R.layout.fragment_waiting_operator_call) {

    private val binding by viewBinding(WaitingOperatorCallBindingFactory)

    override fun setNextButtonText() {

        binding.titleText.text = getString(R.string.waiting_operator_call_title)
        binding.messageText.text = getString(R.string.waiting_operator_call_description)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The click is debounced before finish and re-enabled 400 ms later by ButtonClickRunnable.
        binding.actionButton.setOnClickListener {

            ViewUtils.debounceClick(it)

            requireActivity().finish()

            it.postDelayed(ButtonClickRunnable(it), 400)
        }
    }

    override fun setToolbarTopMargin(topMargin: Int) {
    }
}
