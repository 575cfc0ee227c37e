/*
 * Cashback list entry that always reports the main-account item type.
 */
package ua.telviro.ui.cashback.data

import ua.telviro.ui.cashback.available.IMainAccountCashBackItem

class AvaItem: IMainAccountCashBackItem {
    override val type: Int
        get() = IMainAccountCashBackItem.TYPE_MAIN_ACCOUNT
}
