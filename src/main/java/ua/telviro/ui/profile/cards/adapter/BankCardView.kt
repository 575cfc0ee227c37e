/*
 * Binds one payment card into a frame layout: the last four PAN characters, colours and an image
 * from the card's image data, and a popup menu whose choices are posted on the event bus as
 * NewBankCardsView events. The view binding is created in onFinishInflate, so bind may only be
 * called on an inflated instance.
 */
package ua.telviro.ui.profile.cards.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.CustomPopupMenu

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.Card
import ua.telviro.databinding.BankCardViewBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.profile.cards.NewBankCardsView
import ua.telviro.utils.isValidColor

class BankCardView : FrameLayout {

    lateinit var binding: BankCardViewBinding

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    companion object {
        const val CARD_PREFIX = "••••  "
    }

    private fun getDisplayedCardNumber(pan: String): String {
        // Keeps only the last four characters behind the dot prefix: "1234567812345678" gives
        // "••••  5678", while a PAN shorter than four characters gives an empty string.
        return if (TextUtils.isEmpty(pan) || pan.length < 4) ""
        else CARD_PREFIX + pan.substring(pan.length - 4, pan.length)
    }

    @SuppressLint("RestrictedApi")
    private fun showCardMenu(card: Card, isMain: Boolean) {
        val menu = CustomPopupMenu(context, binding.cardMenu, Gravity.END)
        val inflater = menu.menuInflater
        inflater.inflate(R.menu.actions_bank_card_more, menu.menu)

        // The helper, not the popup menu, is what gets shown, which lets menu icons be forced
        // visible.
        val menuHelper = MenuPopupHelper(context, menu.menu as MenuBuilder, binding.cardMenu)
        menuHelper.setForceShowIcon(true)
        menuHelper.gravity = Gravity.END

        // For the main card the set-default action is hidden.
        if (isMain) {
            menu.menu.findItem(R.id.menu_card_set_default).isVisible = false
        }

        menu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.menu_card_set_default -> {
                    EventBus.post(NewBankCardsView.OnDefaultCardClickEvent(card))
                    return@setOnMenuItemClickListener true
                }
                R.id.menu_delete -> {
                    EventBus.post(NewBankCardsView.OnItemRemoveEvent(card))
                    return@setOnMenuItemClickListener true
                }
            }
            // Any other item is reported as not handled.
            false
        }
        menuHelper.show()
    }

    fun bind(card: Card, isMain: Boolean) {
        // A null PAN, a colour that fails isValidColor or a null image leaves that view's previous
        // value untouched.
        card.pan?.also {
            binding.bankCardNumView.text = getDisplayedCardNumber(it)
        }
        card.image?.also {
            if (isValidColor(it.backgroundColor))
                binding.cardImage.setBackgroundColor(Color.parseColor(it.backgroundColor))
        }
        card.image?.also {
            if (isValidColor(it.foregroundColor))
                binding.bankCardNumView.setTextColor(Color.parseColor(it.foregroundColor))
        }
        card.image?.also {
            binding.cardImage.setImageUrl(it.url)
        }
        binding.cardMenu.setOnClickListener { showCardMenu(card, isMain) }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = BankCardViewBinding.bind(this)
    }
}
