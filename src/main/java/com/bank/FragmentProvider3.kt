/*
 * Always yields the single fragment passed to its constructor.
 */
package com.bank

class FragmentProvider3(val fragment: MainScreenNewDesignFragment) : Function0<MainScreenNewDesignFragment> {
    override fun invoke(): MainScreenNewDesignFragment = fragment
}
