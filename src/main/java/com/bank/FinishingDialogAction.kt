package com.bank

/**
 * Closing action of the card activation success sheet (ResultObserver kind 2 builds it with kind
 * 4, the only kind): the sheet is popped and the activation screen goes back through its
 * backListener, as its own back arrow does.
 */
class FinishingDialogAction(private val fragment: CardActivateInfoFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().supportFragmentManager.popBackStack()
        fragment.backListener?.onBackRequested()
    }
}
