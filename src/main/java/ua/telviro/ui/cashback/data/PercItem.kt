/*
 * Cashback list entry that always reports the percents item type.
 */
package ua.telviro.ui.cashback.data

import ua.telviro.ui.cashback.available.IMainAccountCashBackItem

class PercItem: IMainAccountCashBackItem {
    override val type: Int
        get() = IMainAccountCashBackItem.TYPE_PERCENTS

}
