/*
 * Tells DiffUtil which P2P list rows are the same item and whether a row must be redrawn. Both
 * checks share one pattern. Two header or divider rows of the same type always match, templates
 * match by template id, and contacts, often-used cards and payment cards match by id. Letters
 * match by letter, and any other pair falls back to equals. DiffUtil asks about contents only when
 * the items already matched.
 */
package com.bank

import androidx.recyclerview.widget.DiffUtil
import com.bank.domain.model.p2p.P2pItem

class P2pItemDiffCallback : DiffUtil.ItemCallback<P2pItem>() {
    override fun areItemsTheSame(oldItem: P2pItem, newItem: P2pItem): Boolean {
        // Any two rows of one of these four types count as the same item, whatever their fields.
        return if ((oldItem is P2pItem.TitleMyCards && newItem is P2pItem.TitleMyCards) ||
            (oldItem is P2pItem.Divider && newItem is P2pItem.Divider) ||
            (oldItem is P2pItem.TitleOftenUsedCard && newItem is P2pItem.TitleOftenUsedCard) ||
            (oldItem is P2pItem.TitleMyTemplates && newItem is P2pItem.TitleMyTemplates)
        ) {
            true
        } else if (oldItem is P2pItem.P2PTemplateItem && newItem is P2pItem.P2PTemplateItem) {
            oldItem.template.id == newItem.template.id
        } else if (oldItem is P2pItem.Contact && newItem is P2pItem.Contact) {
            oldItem.id == newItem.id
        } else if (oldItem is P2pItem.Letter && newItem is P2pItem.Letter) {
            oldItem.letter == newItem.letter
        } else if (oldItem is P2pItem.OftenUsedCard && newItem is P2pItem.OftenUsedCard) {
            oldItem.id == newItem.id
        } else if (oldItem is P2pItem.Payment.Card && newItem is P2pItem.Payment.Card) {
            oldItem.id == newItem.id
        } else {
            // Pairs of different types end up here, and they differ unless equals says otherwise.
            oldItem == newItem
        }
    }

    override fun areContentsTheSame(oldItem: P2pItem, newItem: P2pItem): Boolean {
        return if ((oldItem is P2pItem.TitleMyCards && newItem is P2pItem.TitleMyCards) ||
            (oldItem is P2pItem.Divider && newItem is P2pItem.Divider) ||
            (oldItem is P2pItem.TitleOftenUsedCard && newItem is P2pItem.TitleOftenUsedCard) ||
            (oldItem is P2pItem.TitleMyTemplates && newItem is P2pItem.TitleMyTemplates)
        ) {
            true
        } else if (oldItem is P2pItem.P2PTemplateItem && newItem is P2pItem.P2PTemplateItem) {
            // Only the id is compared, so a template whose other fields change keeps its row as
            // drawn.
            oldItem.template.id == newItem.template.id
        } else if (oldItem is P2pItem.Contact && newItem is P2pItem.Contact) {
            // Contacts are the only type whose contents check more than identity: the referral
            // state and the phone also count.
            oldItem.id == newItem.id &&
                    oldItem.isReferralInvited == newItem.isReferralInvited &&
                    oldItem.phone == newItem.phone
        } else if (oldItem is P2pItem.Letter && newItem is P2pItem.Letter) {
            oldItem.letter == newItem.letter
        } else if (oldItem is P2pItem.OftenUsedCard && newItem is P2pItem.OftenUsedCard) {
            oldItem.id == newItem.id
        } else if (oldItem is P2pItem.Payment.Card && newItem is P2pItem.Payment.Card) {
            oldItem.id == newItem.id
        } else {
            oldItem == newItem
        }
    }
}
