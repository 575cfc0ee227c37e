/*
 * Shows the clear icon only for non-empty search text and passes the text to the list adapter's
 * filter; the filter step is skipped while no adapter or filter exists.
 */
package com.bank

class CharitySearchTextCollector(
    private val binding: CharityListBinding,
    private val fragment: CharityListFragment
) : SearchTextCollector {
    override fun onInput(text: CharSequence?) {
        binding.ivClearSearch.setVisible(text.toString().isNotEmpty())
        fragment.adapter?.filter?.filter(text) ?: Unit
    }

}
