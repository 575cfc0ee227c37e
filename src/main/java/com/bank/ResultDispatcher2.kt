package com.bank

/**
 * Observer of the home screen's widget list ([kind] 17, cardsViewModel.accountItemsState of
 * MainScreenNewDesignFragment): the widgets adapter gets the new items and is redrawn.
 */
class ResultDispatcher2(
    private val target: Any?,
    private val kind: Int
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            17 -> {
                val items = value as List<AccountItem>
                val fragment = target as MainScreenNewDesignFragment
                fragment.cardsAdapter?.apply {
                    this.items.clear()
                    this.items.addAll(items)
                    notifyDataSetChanged()
                }
            }
        }
    }
}
