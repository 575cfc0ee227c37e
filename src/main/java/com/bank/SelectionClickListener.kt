/*
 * A Function1 whose work depends on const, with owner and arg left untyped so each branch casts
 * them to what it needs. Branch 0 maps an index to an ActionKey. Branch 1 binds a
 * CashCreditCardValue into CashCreditResultFragment. Any other const binds a Card into
 * CardSelectionScreen. Every branch except 0 dismisses the BottomSheetDialog passed as arg and
 * returns Unit.
 */
package com.bank

import com.bank.domain.model.card.Card
import com.bank.domain.model.cashcredit.CashCreditCardValue
import com.google.android.material.bottomsheet.BottomSheetDialog

class SelectionClickListener(
    val const: Int,
    val owner: Any?,
    val arg: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val owner = owner
        val arg = arg

        when (const) {
            0 -> {
                // toInt truncates fractional numbers; for example 2.7 becomes index 2.
                val index = (p1 as Number).toInt()
                // an explicit entry wins over the positional one, the default is the fallback
                val action = (owner as FlaggedValueMap?)?.overrides?.get(index)
                if (action != null) {
                    return@invoke action
                }
                val items = arg as Array<ActionKey>
                // With three items, index -1 or 3 yields ActionKey.DEFAULT, and index 1 yields
                // items[1].
                return@invoke if (index < 0 || index >= items.size) {
                    ActionKey.DEFAULT
                } else {
                    items[index]
                }
            }

            1 -> {
                val card = p1 as CashCreditCardValue
                (owner as CashCreditResultFragment).bindCardValue(card)
                (arg as BottomSheetDialog).dismiss()
                return Unit
            }

            else -> {
                val card = p1 as Card
                (owner as CardSelectionScreen).bindSender(card)
                (arg as BottomSheetDialog).dismiss()
                return Unit
            }
        }
    }
}
