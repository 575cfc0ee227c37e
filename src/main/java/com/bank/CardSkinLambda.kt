/*
 * A single function object whose behaviour is picked by the type code. Type 0 handles a tapped
 * skin in CardSkinsFragment, type 1 fills a Bundle with card and design arguments, and any other
 * type fills a Bundle with form arguments. The target, value and extra fields hold the objects
 * each type needs, and invoke casts them back. The three-argument constructor always sets type 2,
 * so it selects the form branch.
 */
package com.bank

import android.os.Bundle
import android.os.Parcelable
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.skins.CardSkinsFragment
import com.bank.domain.model.design.Design
import com.bank.domain.model.promo.DesignInfo

class CardSkinLambda : (Any?) -> Unit {

    val target: Any?
    val value: Any?
    val extra: Any?

    val type: Int

    constructor(items: List<*>?, designInfo: DesignInfo?, isBackStep: Boolean?) {
        type = 2
        value = items
        target = designInfo
        extra = isBackStep
    }

    constructor(target: Any?, type: Int, value: Any?, extra: Any?) {
        this.type = type
        this.target = target
        this.value = value
        this.extra = extra
    }

    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                // Selects the tapped skin, refreshes the skin pages and the change button
                val skinUi = p1 as SkinItem
                val fragment = target as CardSkinsFragment
                val skinsData = fragment.skins
                // selectedSkin is the first skin in the fragment's data whose profileId matches
                // the tapped item.
                fragment.selectedSkin = skinsData?.skins?.firstOrNull { it.profileId == skinUi.profileId }
                fragment.applySkinStyle(skinUi)
                val templates = value as List<SkinItem>
                // Flags only the items whose profileId equals the selected skin's, so the pages
                // rebuilt below show the new selection.
                for (item in templates) {
                    item.isSelected = item.profileId == fragment.selectedSkin?.profileId
                }
                val adapter = fragment.pagerAdapter
                val updatedPages = with(CardSkinsFragment) { templates.chunkSkins() }
                if (adapter != null) {
                    adapter.items = updatedPages
                    adapter.notifyDataSetChanged()
                }
                // True only when the tapped skin differs from the card's current background, so
                // tapping the skin already applied passes false to applyButtonState.
                val engaged = skinUi.profileId != fragment.skins?.currentBackground?.profileId
                val binding = extra as CardSkinsBinding
                fragment.applyButtonState(engaged, binding.btnChangeSkin, null, BankUtils.parseColorOrNull(fragment.design?.buttonColor))
            }
            1 -> {
                // A null target or value leaves its key out, but the design key is always written,
                // even when null.
                val args = p1 as Bundle
                (target as Parcelable?)?.let { args.putParcelable("EXTRA_CARD_OR_ACCOUNT", it) }
                (value as Double?)?.let { args.putDouble("EXTRA_ALLOW_AMOUNT", it) }
                args.putParcelable("EXTRA_SCREEN_DESIGN", extra as Design?)
            }
            else -> {
                // Each key is written only for a non-null value, and the list is copied into an
                // ArrayList before it is stored.
                val args = p1 as Bundle
                (value as List<Parcelable>?)?.let { args.putParcelableArrayList("form", ArrayList(it)) }
                (target as DesignInfo?)?.let { args.putParcelable("EXTRA_DESIGN_INFO", it) }
                (extra as Boolean?)?.let { args.putBoolean("EXTRA_IS_BACK_STEP", it) }
            }
        }
    }
}
