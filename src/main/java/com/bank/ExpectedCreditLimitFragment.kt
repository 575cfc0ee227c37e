/*
 * Screen where the user types the expected credit limit, checked live against a minimum and
 * maximum taken from the fragment arguments. The text watcher writes validity and min/max error
 * values into the view model. The fragment reflects the view model's result, button and message
 * observables in the error label and the Next button. Next strips spaces from the input and hands
 * it to the AuthFragment view model behind the navigator.
 */
package com.bank

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.core.view.isVisible
import com.bank.ExpectedCreditLimitViewModel.ButtonState
import com.bank.creditdnepr.ui_new_design.auth.AuthFragment
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class ExpectedCreditLimitFragment :
    BaseFragment2(R.layout.fragment_expected_credit_limit_new_design) {

    private val viewModel: ExpectedCreditLimitViewModel by viewModel()

    val binding: ExpectedCreditLimitBinding by viewBinding(ExpectedCreditLimitBinding::bind)

    var navigator: ExpectedCreditLimitListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getInt returns 0 when the key is absent, so a missing minimum lets any amount of 0 or
        // more pass the lower check.
        arguments?.let { args ->
            viewModel.minCreditSum = args.getInt("min_credit_sum")
        }

        with(binding) {
            ivSupportLogo.setOnClickListener { clicked ->
                clicked.isEnabled = false
                ViewUtils.hideKeyboard(clicked)
                navigateBack()

                // The view stays disabled until this runs 400 ms later, so repeated taps in that
                // window do not pop the back stack twice.
                clicked.postDelayed({ clicked.enable() }, 400)
            }

            etInput.apply {
                requestFocus()
                addTextChangedListener(object : AmountTextWatcher2(this@apply, false) {
                    override fun onFormattedValueChanged(value: String) {}
                    override fun onRawValueChanged(value: String) {
                        etInput.setMaxLength(
                            if (value.contains(".")) 12 else 10
                        )

                        // Empty input counts as 0 and unparseable input as 0.0; with min 1000 and
                        // max 50000, typing 500 sets minError to "1000" and marks the input
                        // invalid.
                        val creditLimit = value.ifEmpty { "0" }.toDoubleOrNull() ?: 0.0
                        if (creditLimit < viewModel.minCreditSum) {
                            viewModel.minError.value = viewModel.minCreditSum.toString()
                            viewModel.validState.value = false
                        } else if (creditLimit > viewModel.maxCreditSum) {
                            viewModel.maxError.value = viewModel.maxCreditSum.toString()
                            viewModel.validState.value = false
                        } else {
                            viewModel.validState.value = true
                        }
                    }
                })
            }

            viewModel.resultEvent.observe(viewLifecycleOwner) { isValid ->
                tvError.isVisible = !isValid
            }

            viewModel.stateEvent.observe(viewLifecycleOwner) { state ->
                btnNext.isEnabled = state == ButtonState.Enable
            }

            viewModel.messageState.observe(viewLifecycleOwner) { message ->
                setError(message)
            }

            // Does nothing when no navigator is set; a formatted value such as "25 000" is sent as
            // "25000".
            btnNext.setOnClickListener { _ ->
                navigator?.let { nav ->
                    (nav.fragment as AuthFragment).viewModel.sendExpectCreditLimit(
                        etInput.text.toString().replace(Regex("\\s+"), "")
                    )
                }
            }

            // Posting waits for layout, so the scroll reaches the real bottom of the content.
            scrollView.post {
                scrollView.fullScroll(View.FOCUS_DOWN)
            }

            // The maximum is read only after the watcher is attached. The length filter caps input
            // at the maximum's digit count, five for 50000, and the field starts filled with the
            // maximum and with Next enabled.
            arguments?.let { args ->
                viewModel.maxCreditSum = args.getInt("max_credit_sum")
                binding.etInput.apply {
                    filters = arrayOf(InputFilter.LengthFilter(viewModel.maxCreditSum.toString().length))
                    setText(viewModel.maxCreditSum.toString())
                }
                binding.btnNext.isEnabled = true
            }
        }
    }

    override fun setToolbarTopMargin(step: Int) {
        binding.clToolBar.setMargins(top = step)
    }

    companion object {
        fun newInstance() = ExpectedCreditLimitFragment()
    }

    /**
     * Leaves the limit step for the previous screen of the flow.
     */
    private fun navigateBack() {
        requireActivity().supportFragmentManager.popBackStack()
    }

    /**
     * The label text uses the last stored minError and maxError values, whichever branch of the
     * watcher set them.
     */
    private fun setError(message: String) {
        binding.etInput.applyFailInputField()
        with(binding.tvError) {
            text = requireContext().getString(
                R.string.expected_credit_limit_dialog_range_number_pattern,
                viewModel.minError.value,
                viewModel.maxError.value,
            )
        }
    }
}
