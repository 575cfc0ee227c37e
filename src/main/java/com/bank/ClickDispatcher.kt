/*
 * Routes a view click to one of several static handlers, chosen by an integer kind. The stored
 * target is cast to the type that handler expects. Each listener instance binds one target to one
 * kind, so this single class can serve many screens. Kinds 0 through 15 map to fixed handlers, and
 * any other value treats the target as a PhotoStaging and cancels it.
 */
package com.bank

import android.view.View
import ua.telviro.databinding.TryBlackViewBinding
import ua.telviro.ui.address.delivery.warehouse.WarehouseNewEditView
import ua.telviro.ui.auth.EmailView
import ua.telviro.ui.auth.MainView
import ua.telviro.ui.auth.NewEmailView
import ua.telviro.ui.basket.NewBasketItem
import ua.telviro.ui.bnpl.profile.lists.view.empty.BnplListEmptyStateView
import ua.telviro.ui.campaigns.landing.CampaignLandingFragment
import ua.telviro.ui.chat.ChatsView
import ua.telviro.ui.chat.MessagesView
import ua.telviro.ui.checkout.NewCheckoutView
import ua.telviro.ui.checkout.try_black.TryView
import ua.telviro.ui.landing.sections.main.brands.TopBrandsSectionView
import ua.telviro.ui.products.NewProductItemViewKt
import ua.telviro.ui.profile.ProfileInfoView
import ua.telviro.ui.search.SearchFragment
import ua.telviro.ui.srories.adapters.SingleStoryViewPagerAdapter

/**
 * The kind and the target's runtime type must agree. A mismatch is not caught when the listener is
 * built, and it throws ClassCastException only when the click arrives.
 */
class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // For example, kind 3 with an EmailView target calls EmailView.onRestoreClick with that
        // target and the clicked view. Kind 16 or -1 falls through to the cancel branch.
        when (kind) {
            0 -> BnplListEmptyStateView.onBackToPurchaseClick(target as BnplListEmptyStateView, view)
            1 -> CampaignLandingFragment.onChatButtonClicked(target as CampaignLandingFragment, view)
            2 -> ChatsView.forwardInitViewsClick(target as ChatsView, view)
            3 -> EmailView.onRestoreClick(target as EmailView, view)
            4 -> MainView.onEmailClick(target as MainView, view)
            5 -> MessagesView.forwardEnableAnswerSupportClick(target as MessagesView, view)
            6 -> NewBasketItem.onBasketItemClick(target as NewBasketItem, view)
            7 -> NewCheckoutView.toggleCashBackCheckbox(target as NewCheckoutView, view)
            8 -> NewEmailView.onRestoreClick(target as NewEmailView, view)
            9 -> NewProductItemViewKt.onRejectAgeClicked(target as NewProductItemViewKt, view)
            10 -> ProfileInfoView.onBirthdayLayoutClicked(target as ProfileInfoView, view)
            11 -> SearchFragment.onBackButtonClicked(target as SearchFragment, view)
            12 -> SingleStoryViewPagerAdapter.goToNextSlide(target as SingleStoryViewPagerAdapter, view)
            13 -> TopBrandsSectionView.onBrandsClick(target as TopBrandsSectionView, view)
            // Kind 14 casts the target to a TryBlackViewBinding rather than a view class, so its
            // listener must be built with that binding instance.
            14 -> TryView.onFullInfoClick(target as TryBlackViewBinding, view)
            15 -> WarehouseNewEditView.onDepartmentInputClicked(target as WarehouseNewEditView, view)
            else -> (target as PhotoStaging).cancel()
        }
    }
}
