package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.accountdetails.AccountDetailsFragment
import ua.telviro.databinding.WarehouseSearchStreetFragmentBinding
import ua.telviro.ui.address.city.WarehouseSearchStreetFragment
import ua.telviro.ui.campaigns.future.FutureCampaignItemView
import ua.telviro.ui.main.FirebaseMessageView
import ua.telviro.ui.orders.product_returns.create.view.confirm.card.ReturnConfirmCardView
import ua.telviro.ui.product.ProductTitleToolbar
import ua.telviro.ui.product.landing.sections.delivery.full.adapter.DeliveryInfoItem
import ua.telviro.ui.products.NewProductFiltersView
import ua.telviro.ui.products.ProductItemView
import ua.telviro.ui.products.filter.updated.view.preview.size.FilterSizePreviewLayoutUpdated
import ua.telviro.ui.products.filter.view.dialog.FilterDialogView
import ua.telviro.ui.profile.ProfileMenuListView
import ua.telviro.ui.profile.address.AddressProfileMapEditFragment
import ua.telviro.ui.view.TitleView

/**
 * The method code chooses the handler, and target must be the type that code expects or the cast
 * throws ClassCastException.
 */
class ClickDispatcher3(@JvmField val target: Any, @JvmField val method: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (method) {
            // Code 0 only enables the statement icon again and ignores the clicked view.
            0 -> (target as AccountDetailsFragment).binding.ivAccountStatement.enable()
            1 -> AddressProfileMapEditFragment.onWarehouseViewClick(target as AddressProfileMapEditFragment, v)
            2 -> DeliveryInfoItem.onBlackInfoClick(target as DeliveryInfoItem, v)
            3 -> FilterDialogView.forwardOkClick(target as FilterDialogView, v)
            4 -> FilterSizePreviewLayoutUpdated.onOpenAllTypeClick(target as FilterSizePreviewLayoutUpdated, v)
            5 -> FirebaseMessageView.dispatchButtonClick(target as FirebaseMessageView, v)
            6 -> FutureCampaignItemView.onAlarmClick(target as FutureCampaignItemView, v)
            7 -> NewProductFiltersView.clickDone(target as NewProductFiltersView, v)
            8 -> ProductItemView.onItemContentClick(target as ProductItemView, v)
            9 -> ProductTitleToolbar.handleWishlistClick(target as ProductTitleToolbar, v)
            10 -> ProfileMenuListView.onMenuItemClick(target as ProfileMenuListView, v)
            11 -> ReturnConfirmCardView.onNortazoCardClicked(target as ReturnConfirmCardView, v)
            12 -> TitleView.onSearchClick(target as TitleView, v)
            else -> WarehouseSearchStreetFragment.clearSearchQuery(target as WarehouseSearchStreetFragmentBinding, v)
        }
    }
}
