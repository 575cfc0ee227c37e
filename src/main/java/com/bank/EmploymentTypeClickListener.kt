/*
 * Handles a selection click by blocking the view and recording the selected value as the answer
 * for the form field's key. It unblocks the view 400 ms later. When the key is employment_type, it
 * first sets the fragment's work type to the first entry whose employment_type matches.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.creditcard.OpenCreditCardMainFragment

internal class EmploymentTypeClickListener(private val state: PersonalInfoFragment) :
        View.OnClickListener {

        override fun onClick(view: View) {
            ViewUtils.blockView(view)
            state.formField?.let { formField ->
                val selected = state.selectedItem?.value ?: ""

                val key = formField.key as String?
                val fragment = formField.fragment as OpenCreditCardMainFragment
                if (key == "employment_type") {
                    fragment.apply {
                        autoWorkType = autoWorkTypes?.firstOrNull { it.employment_type == selected }
                    }
                }
                // key!! throws NullPointerException when the field has no key.
                OpenCreditCardMainFragment.putAnswer(fragment, key!!, selected)
            }

            view.postDelayed(DebounceResetRunnable(view), 400L)
        }

        private class DebounceResetRunnable(private val view: View) : Runnable {
            override fun run() {
                ViewUtils.unblockView(view)
            }
        }
    }
