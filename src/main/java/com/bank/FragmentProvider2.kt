/*
 * Returns the same fragment given at construction, each time it is invoked.
 */
package com.bank

class FragmentProvider2(val fragment: MainScreenNewDesignFragment) : Function0<MainScreenNewDesignFragment> {
    override fun invoke(): MainScreenNewDesignFragment {
        return fragment
    }
}
