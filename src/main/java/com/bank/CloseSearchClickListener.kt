package com.bank

import android.view.View
import com.rebbix.telviro.R

/**
 * The close icon of a contacts search in a motion header: the query is cleared (the screen's text
 * watcher then shows the whole list again), the header leaves its search state and the keyboard is
 * closed. Further taps are ignored for 400 ms.
 */
class CloseSearchClickListener private constructor(
    private val closeSearch: () -> Unit
) : View.OnClickListener {

    /** The phone top-up contacts screen: the header returns to its start state. */
    constructor(binding: ClearableFieldBinding, fragment: TopUpPhoneContactsFragment) : this({
        binding.etInput.setText(null)
        binding.motionLayout.transitionToStart()
        binding.etInput.clearFocus()
        BankUtils.hideKeyboard(fragment.requireContext(), binding.etInput)
    })

    /**
     * The referral contacts screen: undoes HistoryFragment.toggleSearch, so the search card gives
     * way to the search label again and the header goes back to the state the search was opened
     * from (end, or start through the show-search transition).
     */
    constructor(binding: FragmentReferralMainBinding, fragment: HistoryFragment) : this({
        binding.etSearchInput.setText(null)
        binding.etSearchInput.clearFocus()
        BankUtils.hideKeyboard(fragment.requireContext(), binding.etSearchInput)
        binding.mcvSearch.hide()
        binding.tvSearch.show()
        if (fragment.isSearchOpen) {
            fragment.isSearchOpen = false
            binding.core.transitionToState(R.id.end)
        } else {
            binding.core.transitionToStart()
        }
    })

    override fun onClick(view: View) {
        ViewUtils.disableClicks(view)
        closeSearch()
        view.postDelayed({ view.enable() }, 400L)
    }
}
