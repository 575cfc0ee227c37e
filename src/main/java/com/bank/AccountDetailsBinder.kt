/*
 * Fills a bottom dialog binding for the attached cards screen when invoked as a (View,
 * ViewBinding) callback. It sets up the blurred background, the toolbar margin, the texts and a
 * back button. It then creates an adapter, stores it on the fragment, attaches it to the recycler,
 * submits the given items and wires the open card button.
 */
package com.bank

import android.view.View
import androidx.viewbinding.ViewBinding
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.accountdetails.AccountDetailsFragment
import com.rebbix.telviro.R

/**
 * Sets up the attached cards dialog of [AccountDetailsFragment].
 */
class AccountDetailsBinder(
    val fragment: AccountDetailsFragment,
    val items: List<NavigationElement>
) : (View, ViewBinding) -> Unit {
    override operator fun invoke(view: View, binding: ViewBinding) {
        // The binding must be a BottomDialogBinding; any other binding type throws
        // ClassCastException here.
        with(binding as BottomDialogBinding) {
            // blurred background and toolbar top margin
            with(blurView) {
                setupWithRounded(
                    blurView = this,
                    activity = fragment.requireActivity(),
                    corners = 8f
                )
            }

            with(clToolBar) {
                // The fragment's inset is passed as the top margin so the toolbar clears the
                // system bar area.
                setMarginBottomBasedOnInset(
                    marginTop = fragment.inset
                )
            }

            titleText.text = fragment.getString(R.string.dialog_attached_cards)
            myCardsButton.text = fragment.getString(R.string.dialog_my_cards_button_text)
            with(ivClose) {
                setImageResource(R.drawable.ic_back_rounded)
                setOnClickListener {
                    // Pops the parent fragment manager's back stack, so the close icon returns to
                    // the previous entry rather than finishing the activity.
                    fragment.parentFragmentManager.popBackStack()
                }
            }

            // setup adapter
            fragment.adapter = AttachedCardsAdapter(
                isNeedShowCoins = fragment.getAccount()?.displayedInfo?.isNeedShowCoins ?: false,
                showAmount = fragment.showAmount,
                onElementClicked = fragment::onCardOptionsClickListener
            )
            // The recycler and the fragment share one adapter instance, so later submitList calls
            // through fragment.adapter update this list.
            cardsRecycler.adapter = fragment.adapter
            fragment.adapter?.submitList(items)

            btnOpenCard.setOnClickListener {
                // Coins are never shown here (false), whatever the account's own isNeedShowCoins
                // setting is; only showAmount is taken from the fragment.
                DepositEditFragment.start(
                    fragment,
                    args = DepositEditArguments(
                        isNeedShowCoins = false,
                        showAmount = fragment.showAmount,
                        shade = 0.4f
                    ),
                    openNewOption = false
                )
            }
        }
    }
}
