/*
 * Hands back the fragment it was built with on every call.
 */
package com.bank

class FragmentProvider(val fragment: MainScreenNewDesignFragment) : Function0<MainScreenNewDesignFragment> {
    override fun invoke(): MainScreenNewDesignFragment {
        return fragment
    }
}
