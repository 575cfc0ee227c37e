/*
 * Reloads the card view model of the fragment held as target; any other target type fails the
 * cast.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.creditcard.OpenCreditCardMainFragment

class TaskCompleteListener(
	val target: Any?,
	val argument: Any?
) {

	fun dismissAndRefresh() {
		(target as OpenCreditCardMainFragment).cardViewModel.reload()
	}
}
