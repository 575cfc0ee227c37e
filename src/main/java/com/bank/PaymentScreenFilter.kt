/*
 * Keeps screen entries whose content type is ContentTypeOne or ContentTypeTwo and rejects any
 * entry whose type is null.
 */
package com.bank

object PaymentScreenFilter : Function1<ScreenEntry, Boolean> {
    override fun invoke(it: ScreenEntry): Boolean {
        return it.content().type().let { symbol ->
            symbol != null && (symbol is ContentTypeOne || symbol is ContentTypeTwo)
        }
    }
}
