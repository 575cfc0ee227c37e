/*
 * Applies a value to a MainScreenNewDesignFragment, and arity decides how. With arity 0 the value
 * is read as a Result: isDataLoaded is set from its status, true only on SUCCESS, and errors go to
 * the parent host with the fragment's design. With any other arity the value is read as a nullable
 * Boolean and set as the transactions-expanded flag on the fragment and its cards adapter.
 */
package com.bank

import com.bank.domain.model.Result

class FragmentCallback(
    private val fragment: MainScreenNewDesignFragment,
    val arity: Int
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (arity) {
            0 -> {
                value as Result<Unit>
                    if (value.status == Result.Status.ERROR) {
                        // An ERROR result must carry an error and the parent must be a
                        // MainFragmentHost, or this throws.
                        value.error!!.also {

                            (fragment.parentFragment as MainFragmentHost).showErrorWithDesign(
                                it,
                                fragment.design
                            )
                        }
                        fragment.isDataLoaded = false
                    }

                    if (value.status == Result.Status.SUCCESS) {
                        value.data!!.also {

                        }
                        fragment.isDataLoaded = true
                    }

                    if (value.status == Result.Status.LOADING) {
                        value.data?.also {

                        }
                        fragment.isDataLoaded = false
                    }
            }
            else -> {
                value as Boolean?
                fragment.isTransactionsExpanded = value
                fragment.cardsAdapter?.apply {
                    this.isTransactionsExpanded = value
                    this.notifyDataSetChanged()
                }
            }
        }
    }
}
