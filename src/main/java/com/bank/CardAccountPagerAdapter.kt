/*
 * Feeds a ViewPager2 with one fragment per card, account or new-card placeholder held in items.
 * submitItems diffs the new list against the old one before replacing it, so pages are updated by
 * position rather than all rebuilt. Stable ids come from card and account ids, with -1 for the
 * placeholder, and containsItem checks them so FragmentStateAdapter knows which kept fragments
 * still match an item. A rebind with payloads hands the new card or account to the existing
 * fragment, found by its tag, instead of creating a new one.
 */
package com.bank

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card
import com.bank.domain.model.card.NewCardPlaceHolder

class CardAccountPagerAdapter(
    val fragmentManager: FragmentManager, lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    val items = ArrayList<Parcelable>()
    var selectedCardId: Int? = null
    var selectedAccountId: Int? = null

    fun submitItems(newItems: List<Parcelable>, cardId: Int?, accountId: Int?) {
        this.selectedAccountId = accountId
        this.selectedCardId = cardId
        // An empty list is ignored, so the old pages stay; the selected ids set above still reach
        // fragments created later.
        if (newItems.isNotEmpty()) {
            val diffResult = DiffUtil.calculateDiff(
                ItemsDiffCallback(
                    oldList = items, newList = newItems
                )
            )
            // The diff is computed before clearing because ItemsDiffCallback receives this same
            // items list as its old list.
            items.clear()
            items.addAll(newItems)
            diffResult.dispatchUpdatesTo(this)
        }
    }

    override fun containsItem(itemId: Long): Boolean {
        // -1 is the placeholder's id, so a placeholder fragment is never reported as still
        // present.
        if (itemId == -1L) return false
        return items.any {
            when (it) {
                is Card -> it.id.toLong() == itemId
                is Account -> it.id.toLong() == itemId
                else -> false
            }
        }
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = when (items[position]) {
            is Card -> CardItemFragment.newInstance(
                card = items[position] as Card,
                selectedAccountId = selectedAccountId,
                selectedCardId = selectedCardId
            )
            is Account -> BankAccountFragment.newInstance(
                account = items[position] as Account
            )
            else -> OpenNewCardItemFragment()
        }
        return fragment
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(index: Int): Long {
        return when (items[index]) {
            is NewCardPlaceHolder -> -1
            is Card -> (items[index] as Card).id.toLong()
            is Account -> (items[index] as Account).id.toLong()
            else -> 0
        }
    }

    override fun onBindViewHolder(
        holder: FragmentViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        // With payloads, the live fragment is rebound in place; if no fragment has the tag, the
        // default bind runs.
        if (payloads.isNotEmpty()) {
            val fragment =
                fragmentManager.findFragmentByTag("f" + holder.itemId) ?: return super.onBindViewHolder(holder, position, payloads)
            when (items[position]) {
                is Card -> {
                    (fragment as? CardItemFragment)?.bindCard(card = items[position] as Card)
                }
                is Account -> {
                    (fragment as? BankAccountFragment)?.bindAccount(account = items[position] as Account)
                }
            }
        } else super.onBindViewHolder(holder, position, payloads)
    }

}
