/*
 * Routes clicks from many screens through one View.OnClickListener. Each instance stores a target
 * object and an integer id. On each click the id picks a static handler, and the handler receives
 * the target, cast to the type it expects, along with the clicked view. The creator must pair each
 * id with a target of the matching type, because the casts are checked only when a click arrives.
 */
package com.bank

import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import com.facebook.login.DeviceAuthDialog
import ua.telviro.databinding.WarehouseSearchCityFragmentBinding
import ua.telviro.ui.address.city.WarehouseSearchCityFragment
import ua.telviro.ui.black.cancel.statistics.BlackStatisticsFragment
import ua.telviro.ui.bnpl.registration.black.BnplBlackFragment
import ua.telviro.ui.chat.LandingMessagesView
import ua.telviro.ui.favourites.bottom_dialogs.edit.EditWishListDialogFragment
import ua.telviro.ui.friends.ShareNortazoFriendView
import ua.telviro.ui.landing.sections.SupplierSectionView
import ua.telviro.ui.main.dialogs.BonusDialogFragment
import ua.telviro.ui.orders.compose.views.invokeNotAuthorizedClick
import ua.telviro.ui.payment.PaymentDoneFragment
import ua.telviro.ui.product.landing.dialog.AgeRestrictionDialogFragment
import ua.telviro.ui.product.landing.sections.summary.ProductSectionViewSummary
import ua.telviro.ui.products.ProductListTitle
import ua.telviro.ui.products.filter.updated.ProductFiltersViewUpdated
import ua.telviro.ui.products.filter.updated.view.size.SizeDialogViewUpdated
import ua.telviro.ui.profile.InfoView
import ua.telviro.ui.reviews.AddReviewFragment
import ua.telviro.ui.view.TitleToolbar

/**
 * A null target, or one of a type other than what the chosen id expects, makes the cast throw when
 * the click arrives, not when the listener is built.
 */
class ClickDispatcher2(
    val target: Any?,
    val id: Int,
) : View.OnClickListener {
    override fun onClick(p0: View) {
        // Ids 0 to 18 map to one handler each; any other value, negative ones included, falls to
        // the warehouse city handler, which takes a view binding rather than a fragment as its
        // target.
        when (id) {
            0 -> AddReviewFragment.bindHeaderClick(target as AddReviewFragment, p0)
            1 -> AgeRestrictionDialogFragment.setUpListenersClick(target as AgeRestrictionDialogFragment, p0)
            2 -> BlackStatisticsFragment.cancelButtonClick(target as BlackStatisticsFragment, p0)
            3 -> BnplBlackFragment.blackForUserClick(target as BnplBlackFragment, p0)
            4 -> BonusDialogFragment.listenerClick(target as BonusDialogFragment, p0)
            5 -> (target as DeviceAuthDialog).u()
            6 -> EditWishListDialogFragment.publicListenerClick(target as EditWishListDialogFragment, p0)
            // Because of type erasure, this cast checks only that target is a Function0, not its
            // return type.
            7 -> invokeNotAuthorizedClick(target as Function0<Unit>, p0)
            8 -> InfoView.infoClick(target as InfoView, p0)
            9 -> LandingMessagesView.closeLandingClick(target as LandingMessagesView, p0)
            10 -> Navigation.a(target as NavDirections, p0)
            11 -> PaymentDoneFragment.doneClick(target as PaymentDoneFragment, p0)
            12 -> ProductFiltersViewUpdated.sizeClick(target as ProductFiltersViewUpdated, p0)
            13 -> ProductListTitle.filtersClearClick(target as ProductListTitle, p0)
            14 -> ProductSectionViewSummary.changeFavoriteButtonClick(target as ProductSectionViewSummary, p0)
            15 -> ShareNortazoFriendView.removeInputClick(target as ShareNortazoFriendView, p0)
            16 -> SizeDialogViewUpdated.sizeSubmitButtonClick(target as SizeDialogViewUpdated, p0)
            17 -> SupplierSectionView.setupButtonClick(target as SupplierSectionView, p0)
            18 -> TitleToolbar.toolbarClick(target as TitleToolbar, p0)
            else -> WarehouseSearchCityFragment.citiesClick(target as WarehouseSearchCityFragmentBinding, p0)
        }
    }
}
